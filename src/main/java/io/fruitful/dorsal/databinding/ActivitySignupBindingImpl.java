/*
 * Connects the signup screen's views to a SignupViewModel and keeps the signup button's progress
 * display in step with the view model's inProgress value. The public constructor maps the layout
 * into a ten-slot array. The private constructor hands those views to ActivitySignupBinding and
 * marks every binding dirty. setSignupViewModel and onFieldChange OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, zeroes them and applies them to the
 * button. Every read and write of mDirtyFlags inside the methods happens under the instance lock,
 * so bits set by the view model while a rebind runs are kept.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.iv_avatar_signup, 4);
        sViewsWithIds.put(R.id.edt_name, 5);
        sViewsWithIds.put(R.id.edt_email, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.edt_password_retype, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, matching the slots 0 through 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only index 0, the view model registered in
        // setSignupViewModel, is used.
        super(bindingComponent, root, 1
            , (io.fruitful.dorsal.ui.view.ProgressButton) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (io.fruitful.dorsal.ui.component.KeyboardInteractRelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.btnSignup.setTag(null);
        this.keyboardLayoutSignup.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings passes its 0x7 check and pushes a false
        // in-progress state to the button, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough to hit the 0x7 mask in
                // executeBindings.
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
        // Only variable id 72 is handled; any other id returns false and nothing is stored.
        if (72 == variableId) {
            setSignupViewModel((io.fruitful.dorsal.ui.viewmodel.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignupViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SignupViewModel SignupViewModel) {
        // updateRegistration(0, ...) moves the change listener to the new view model, so
        // onFieldChange only hears from the current one.
        updateRegistration(0, SignupViewModel);
        this.mSignupViewModel = SignupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed before the rebind is requested.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false without setting a
        // flag.
        switch (localFieldId) {
            case 0 :
                return onChangeSignupViewModel((io.fruitful.dorsal.ui.viewmodel.SignupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignupViewModel(io.fruitful.dorsal.ui.viewmodel.SignupViewModel SignupViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole-model flag 0x1 is set. Field
        // 32 sets 0x2, the bit the flag mapping lists for inProgress. Any other property returns
        // false and leaves the flags alone.
        if (fieldId == io.fruitful.dorsal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
        synchronized(this) {
            // Copying and zeroing under one lock means bits set while the views are being updated
            // stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // signupViewModel
        io.fruitful.dorsal.ui.viewmodel.SignupViewModel signupViewModel = mSignupViewModel;
        // signupViewModel != null
        boolean signupViewModelJavaLangObjectNull = false;
        // signupViewModel.inProgress
        boolean signupViewModelInProgress = false;

        // 0x7 covers the model, inProgress and invalidate bits. With a null model,
        // signupViewModelInProgress stays false and the button's progress is set not visible.
        if ((dirtyFlags & 0x7L) != 0) {



                // read signupViewModel != null
                signupViewModelJavaLangObjectNull = (signupViewModel) != (null);
            if (signupViewModelJavaLangObjectNull) {


                signupViewModelInProgress = signupViewModel.inProgress;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            io.fruitful.dorsal.common.binding.ProgressButtonBindingAdapter.setProgressVisible(this.btnSignup, signupViewModelInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupViewModel
        flag 1 (0x2L): signupViewModel.inProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
