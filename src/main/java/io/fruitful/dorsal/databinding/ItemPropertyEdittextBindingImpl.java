/*
 * Keeps one EditText, the layout root, in step with a ReportProperty item and a
 * SelectReportPropertyViewModel parent. Setters and the parent observer set bits in mDirtyFlags
 * under the instance lock and then request a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values: the item drives the text and the text-change listener,
 * and the parent drives the focus-change listener. Bit 0x4 comes only from invalidateAll and
 * satisfies both masks, so the first pass writes all three bindings.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel;

@SuppressWarnings("unchecked")
public class ItemPropertyEdittextBindingImpl extends ItemPropertyEdittextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final EditText mboundView0;
    // runtime flag implementation
    private long mDirtyFlags = -1L;

    public ItemPropertyEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, so bindings[0] is the root EditText used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemPropertyEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0, which setParent uses to register the parent.
        super(bindingComponent, root, 1);
        this.mboundView0 = (EditText) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that mboundView0 is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes both the 0x6 and 0x5 masks in
            // executeBindings, so every view value is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setItem, setParent, the parent observer or invalidateAll,
            // means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 36 goes to setItem and 56 to setParent; any other id returns false so a caller can
        // tell this layout does not use that variable.
        if (36 == variableId) {
            setItem((ReportProperty) variable);
        } else if (56 == variableId) {
            setParent((SelectReportPropertyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportProperty Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Flag 0x2 marks only the item branch; listeners of property 36 are notified before the
        // rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setParent(@Nullable SelectReportPropertyViewModel Parent) {
        // Moves observer slot 0 from the previous parent to the new one, so field changes on the
        // new view model reach onFieldChange.
        updateRegistration(0, Parent);
        this.mParent = Parent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, so every other localFieldId returns false.
                return onChangeParent((SelectReportPropertyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParent(@Nullable SelectReportPropertyViewModel ParentObj, int fieldId) {
        // Only fieldId 0 marks the parent dirty and returns true; any other id is ignored and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by a concurrent setter after this
            // point triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so both branches of this pass use the same objects
        // even if a setter runs meanwhile.
        final ReportProperty Item = mItem;
        final SelectReportPropertyViewModel Parent = mParent;
        // dynamic variables
        java.lang.String ItemPropertyName = null;
        rx.functions.Action1<java.lang.CharSequence> ItemTextChanged = null;
        rx.functions.Action1<java.lang.Boolean> ParentItemOtherFocusChanged = null;

        // 0x6 covers item (0x2) and invalidateAll (0x4); with a null item the name and listener
        // stay null and are passed that way to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {


            if (Item != null) {
                // read item.propertyName
                ItemPropertyName = Item.getPropertyName();
                // read item.textChanged
                ItemTextChanged = Item.getTextChanged();
            }
        }
        // 0x5 covers parent (0x1) and invalidateAll (0x4); a null parent leaves the focus listener
        // null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (Parent != null) {
                    // read parent.itemOtherFocusChanged
                    ParentItemOtherFocusChanged = Parent.getItemOtherFocusChanged();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after only setItem, dirtyFlags is 0x2, so 0x2 & 0x6 is non-zero and this
            // block runs, while 0x2 & 0x5 is zero and the focus listener is left untouched.
            TextViewBindingAdapter.setText(this.mboundView0, ItemPropertyName);
            io.fruitful.dorsal.common.binding.TextBindingAdapter.setTextChangedListener(this.mboundView0, ItemTextChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            io.fruitful.dorsal.common.binding.TextBindingAdapter.setTextFocusChanged(this.mboundView0, ParentItemOtherFocusChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): parent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
