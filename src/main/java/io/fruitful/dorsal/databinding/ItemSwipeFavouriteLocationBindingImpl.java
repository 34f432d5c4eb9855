/*
 * Binds one favourite-address row: the location of the current Address is shown in tvCountryName,
 * and the delete button calls removeAddress on the parent with the current item. The setters store
 * a value, raise a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and updates only the views whose masks match. Bit 0x1 marks item, 0x2 marks parent and 0x4 marks
 * the full pass that invalidateAll starts; parent is read only when the button is clicked.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.generated.callback.OnClickListener;
import io.fruitful.dorsal.ui.viewmodel.IRemoveFavouriteAddress;

public class ItemSwipeFavouriteLocationBindingImpl extends ItemSwipeFavouriteLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemSwipeFavouriteLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, and the private constructor casts them to the swipe
        // container, the text view and the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSwipeFavouriteLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.btnDeleteFavouriteLocation.setTag(null);
        this.swipe.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This replaces the all-ones starting value with 0x4. The first pass then sets the click
        // listener, and because the text mask 0x5 also contains 0x4, it sets the text too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // item
        if (36 == variableId) {
            setItem((Address) variable);
        }
        // parent
        else if (56 == variableId) {
            setParent((IRemoveFavouriteAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Address Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setParent(@Nullable IRemoveFavouriteAddress Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new parent changes no view; it takes
            // effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so edits inside an Address do not refresh the row; setItem
        // must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits raised while the views are
        // updated wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemLocation = null;
        Address item = mItem;
        IRemoveFavouriteAddress parent = mParent;

        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the
        // location is read and shown; the 0x4 test fails and the listener is left alone. A null
        // item leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.location
                    itemLocation = item.getLocation();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDeleteFavouriteLocation.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvCountryName, itemLocation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item
        Address item = mItem;
        // parent
        IRemoveFavouriteAddress parent = mParent;
        // parent != null
        boolean parentJavaLangObjectNull = false;



        parentJavaLangObjectNull = (parent) != (null);
        if (parentJavaLangObjectNull) {


            // item is read at click time, so it may be null, and it is passed on as is.
            parent.removeAddress(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
