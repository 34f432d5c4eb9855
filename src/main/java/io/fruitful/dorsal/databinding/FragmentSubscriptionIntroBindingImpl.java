/*
 * Concrete binding for the subscription intro layout. mapBindings fills a seven-slot array with
 * the root RelativeLayout at index 0 and the six id-bearing views at 1 to 6, and the constructor
 * passes them to the superclass. No expressions are bound, so the dirty flag only shows whether
 * the initial invalidateAll has been followed by executeBindings, which just clears it.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentSubscriptionIntroBindingImpl extends FragmentSubscriptionIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index of the bindings array. The constructor reads the same indexes,
        // so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.bt_subscribe, 5);
        sViewsWithIds.put(R.id.bt_later, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSubscriptionIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are passed in the superclass's alphabetical parameter order, not layout order:
        // bt_later comes first at index 6, bt_subscribe next at 5.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ContentLoadingProgressBar) bindings[3]
            , (WebView) bindings[2]
            );
        // The root is kept as mboundView0, and its tag is cleared like those of the other mapped
        // views.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views to update, so executing the bindings only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
