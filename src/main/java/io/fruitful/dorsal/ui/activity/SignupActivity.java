/*
 * Sign-up screen: it inflates a data-bound layout, injects the view model and binds the views,
 * then passes user actions on to the view model. Taps on the avatar, back and sign-up controls are
 * throttled to one every two seconds. Sign-up sends the four text fields to register, while the
 * Done key on the retype field only validates them. Avatar picking goes through a Cameraman
 * instance, whose state is saved and restored with the activity and which receives activity
 * results. Media it delivers goes to the view model and is shown in the avatar image.
 */
package io.fruitful.dorsal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.cameraman.Cameraman;
import io.fruitful.cameraman.Media;
import io.fruitful.cameraman.Owner;
import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.databinding.ActivitySignupBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.ui.view.ProgressButton;
import io.fruitful.dorsal.ui.viewmodel.SignupViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements Owner so Cameraman can hand picked or captured media back through onFinishMedia.
 */
public class SignupActivity extends BaseActivity implements Owner {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_retype)
    EditText edtPasswordRetype;
    @BindView(R.id.iv_avatar_signup)
    ImageView ivAvatar;
    @BindView(R.id.btn_signup)
    ProgressButton btnSignup;
    @BindView(R.id.ib_back) ImageButton btnBack;

    @Inject
    SignupViewModel signupViewModel;

    /**
     * Created in onCreate and then used by the save, result and picker callbacks, so those all
     * depend on onCreate having run first.
     */
    private Cameraman cameraman;

    //region == Commons ========================================================================
    @Override
    protected void setActivityContentView() {
        // Inflated with no parent and then made the content view; the root has to be in the window
        // before ButterKnife.bind looks views up there.
        final ActivitySignupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_signup, null, false);
        setContentView(binding.getRoot());
        // Injection must come before setSignupViewModel, or the binding would be given a
        // still-null view model.
        inject();
        binding.setSignupViewModel(signupViewModel);
        // Fields marked with BindView stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void startingPoint() {

    }

    //endregion

    //region == Injections ========================================================================
    private void inject() {
        DaggerDorsalComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    //endregion

    //region == Lifecycle ========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        cameraman = Cameraman.with(this);
        cameraman.setOwner(this);
        // Restores whatever Cameraman saved in onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            cameraman.onRestoreInstanceState(savedInstanceState);
        }

        // throttleFirst lets the first click through and drops later ones for 2000 ms, e.g. taps
        // at 0, 500 and 2100 ms fire only at 0 and 2100.
        RxView
                .clicks(ivAvatar)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showCameraOptions());
        RxView
                .clicks(btnBack)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Utils.hideKeyBoard(this);
                    onBackPressed();
                });
        RxView
                .clicks(btnSignup)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Utils.hideKeyBoard(this);

                    // The last argument is always an empty string from this screen.
                    signupViewModel.register(edtName.getText().toString(),
                            edtEmail.getText().toString(),
                            edtPassword.getText().toString(),
                            edtPasswordRetype.getText().toString(), "");
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets Cameraman store its own state so onCreate can restore it after recreation.
        cameraman.onSavedInstanceState(outState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to Cameraman, whatever the request code.
        cameraman.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    @OnEditorAction(R.id.edt_password_retype)
    boolean onEditorActionPassword(EditText v, int actionId, KeyEvent event) {
        // Only the Done action triggers validation, and both branches return false, so the event
        // is never reported as consumed and the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideKeyBoard(this);

            signupViewModel.validateInputData(edtName.getText().toString(),
                    edtEmail.getText().toString(),
                    edtPassword.getText().toString(),
                    edtPasswordRetype.getText().toString());
            return false;
        }
        return false;
    }

    @Override
    public void onFinishMedia(Media media) {
        // The view model receives the media first, then Glide loads its URI into the avatar,
        // center-cropped, with the holder drawable shown while loading and on error.
        signupViewModel.onMediaSelected(media);
        Glide.with(this).load(media.getUri()).error(R.drawable.ic_avatar_holder).placeholder(R.drawable.ic_avatar_holder).centerCrop().into(ivAvatar);
    }

    //region == Avatar Picker ========================================
    private void showCameraOptions() {
        // The three flags go to MediaHelper as false, false, true, and each callback turns a menu
        // choice into a Cameraman request.
        MediaHelper.showCameramanOptions(this, false, false, true, new MediaHelper.ButtonCallbacks() {
            @Override public void onGalleryClick(boolean fromOwnActivity, boolean doubleCrop) {
                // Gallery picks use the fixed name abc.jpg, while photo and video captures take
                // names from generateFileName with arguments 1 and 2.
                cameraman.pickMedia("abc.jpg", fromOwnActivity);
            }

            @Override public void onTakePhotoClick(boolean fromOwnActivity) {
                cameraman.takePhoto(Cameraman.generateFileName(1), fromOwnActivity);
            }

            @Override public void onTakeVideoClick() {
                cameraman.takeVideo(Cameraman.generateFileName(2));
            }

            @Override public void onAddYoutubeVideoClick() { }
        });
    }
    //endregion
}
