/*
 * Binds a ZoneViewModel to the state-zone layout. The cover ImageView gets an image URL built from
 * the model's image, and the RecyclerView gets the model's adapter. setVm and the
 * observable-change callbacks only set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits in one synchronized step, then updates
 * only the views those bits cover. Bit 0x1 marks a new vm or a change to all its properties, 0x2 a
 * change to the vm's property with id 2, and 0x4 a full refresh.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.binding.CollectionModuleBinding;
import io.fruitful.dorsal.common.binding.ImageBindingAdapter;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

public class FragmentStateZoneBindingImpl extends FragmentStateZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots in the bindings array. Slots 0 to
        // 2 hold the root and the two bound views, which mapBindings locates through their layout
        // tags. The constructor reads these same indexes, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.btn_reports, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.fab_report, 9);
    }

    public FragmentStateZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: slots 0 to 2 plus the seven indexes 3 to 9 used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStateZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which setVm registers the view model
        // in. The bindings indexes follow the superclass's alphabetical parameter order, not
        // layout order.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (Button) bindings[7]
            , (CollapsingToolbarLayout) bindings[4]
            , (FloatingActionButton) bindings[9]
            , (ImageView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (Toolbar) bindings[8]
            , (FilterSearchLayout) bindings[6]
            );
        // Tags on the bound views are cleared once they are mapped, and the root is tagged with
        // this binding so it can be found again from the view.
        this.ivCover.setTag(null);
        this.mainContent.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if setVm is never
        // called. With vm null, the cover gets MediaHelper.imageUrl(null) and the list gets a null
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone satisfies both masks in executeBindings, so
                // older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; sIncludes is null, so there are no included
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 87 is the binding id of the "vm" variable
        if (87 == variableId) {
            setVm((ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ZoneViewModel Vm) {
        // Registering in slot 0 moves the observer from any previous vm to this one, so the new
        // model's property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZoneViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and is treated like a new vm: 0x1 refreshes both
     * image and adapter. fieldId 2 sets 0x2, which refreshes only the adapter. Any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeVm(ZoneViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the view updates
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmImageUrl = null;
        SimpleRecyclerAdapter vmAdapter = null;
        ZoneViewModel vm = mVm;

        // 0x7 covers all three bits, while 0x5 limits the image to a new vm or a full refresh.
        // Example: a property-2 change leaves dirtyFlags at 0x2, so the image is skipped and only
        // the adapter is rebound. After setVm it is 0x1, so both run.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {
                    // read MediaHelper.imageUrl(vm.image)
                    vmImageUrl = MediaHelper.imageUrl(((vm) != null) ? vm.getImage() : null);
                }


                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the bg_gray drawable to loadImage together with the URL.
            ImageBindingAdapter.loadImage(this.ivCover, vmImageUrl, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_gray));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmAdapter stays null when vm is null, and that null is passed through as is.
            CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
