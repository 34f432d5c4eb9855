package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

/**
 * Binding for the login layout. The only variable is loginViewModel: inLoginProgress drives the
 * login button's progress state and inLoginFacebookInProgress the Facebook button's.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 are not listed: they hold the root layout and the two bound buttons, found
        // by their tags.
        sViewsWithIds.put(R.id.img_background, 3);
        sViewsWithIds.put(R.id.imv_back, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.edt_email, 7);
        sViewsWithIds.put(R.id.edt_password, 8);
        sViewsWithIds.put(R.id.tv_forgot_password, 9);
        sViewsWithIds.put(R.id.btn_signup, 10);
        sViewsWithIds.put(R.id.text_tnc, 11);
        sViewsWithIds.put(R.id.text_privacy, 12);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Field 0 is the view model registered in
        // setLoginViewModel.
        super(bindingComponent, root, 1
            , (io.fruitful.dorsal.ui.view.ProgressButton) bindings[1]
            , (io.fruitful.dorsal.ui.view.ProgressButton) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (io.fruitful.dorsal.ui.component.KeyboardInteractRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.btnLogin.setTag(null);
        this.btnLoginFb.setTag(null);
        this.keyboardLayout.setTag(null);
        setRootTag(root);
        // Forces a first bind, so both buttons get their progress state even if no view model is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 44 is the id of the "loginViewModel" variable. Any other id returns false and the value
        // is ignored.
        if (44 == variableId) {
            setLoginViewModel((io.fruitful.dorsal.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.LoginViewModel LoginViewModel) {
        // Registers the new model as local field 0, replacing any earlier registration, so its
        // property changes reach onFieldChange.
        updateRegistration(0, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModel((io.fruitful.dorsal.ui.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModel(io.fruitful.dorsal.ui.viewmodel.LoginViewModel LoginViewModel, int fieldId) {
        // _all marks the whole model; 31 (inLoginProgress) and 30 (inLoginFacebookInProgress) mark
        // only their own button.
        if (fieldId == io.fruitful.dorsal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginViewModel
        io.fruitful.dorsal.ui.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel.inLoginProgress
        boolean loginViewModelInLoginProgress = false;
        // loginViewModel.inLoginFacebookInProgress
        boolean loginViewModelInLoginFacebookInProgress = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // With a null model both values stay false and neither button shows progress.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.inLoginProgress
                        loginViewModelInLoginProgress = loginViewModel.inLoginProgress;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.inLoginFacebookInProgress
                        loginViewModelInLoginFacebookInProgress = loginViewModel.inLoginFacebookInProgress;
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            io.fruitful.dorsal.common.binding.ProgressButtonBindingAdapter.setProgressVisible(this.btnLogin, loginViewModelInLoginProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            io.fruitful.dorsal.common.binding.ProgressButtonBindingAdapter.setProgressVisible(this.btnLoginFb, loginViewModelInLoginFacebookInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): loginViewModel.inLoginProgress
        flag 2 (0x4L): loginViewModel.inLoginFacebookInProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
