/*
 * Data-binding implementation for a list-item layout. It pulls the root RelativeLayout and two
 * TextViews out of the inflated view tree and holds a report view model. The constructor maps the
 * views, tags the root and calls invalidateAll. That call sets a dirty bit and requests a rebind,
 * and executeBindings later clears the bits again without writing to any of the three views.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that have ids but no binding expressions appear here. The values 1 and 2 are
        // their slots in the array that mapBindings fills, and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_report, 1);
        sViewsWithIds.put(R.id.tv_time_report, 2);
    }

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array: the root plus the two id'd TextViews, which the
        // private constructor then casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange routes to
        // onChangeReport.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.layoutDetailsReport.setTag(null);
        // setRootTag records this binding on the root view, so later lookups of the binding from
        // the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the mapping's catch-all bit. Any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll, onChangeReport and
            // executeBindings use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: binding id of the "report" variable
        if (58 == variableId) {
            setReport((ReportInfoViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable ReportInfoViewModel Report) {
        // Only the reference is stored; unlike setVm in the navigation header binding, no
        // registration, dirty bit or rebind request happens here.
        this.mReport = Report;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReport((ReportInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReport(ReportInfoViewModel Report, int fieldId) {
        // Field id 0 signals that every property of the observable changed; it sets bit 0x1 and
        // returns true so the change counts for this binding, while any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Report
        else (0x0L): null
    flag mapping end*/
}
