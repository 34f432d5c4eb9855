/*
 * Abstract base activity that ties each screen to a navigator dispatcher, applies the stored app
 * language and installs a custom font for inflated views. Fonts use the older Calligraphy library
 * below Android Q and the ViewPump interceptor from Q on, and the same split is made in
 * attachBaseContext. On destroy it emits on preDestroy before any teardown.
 */
package io.fruitful.dorsal.presentation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.soundcloud.lightcycle.LightCycleAppCompatActivity;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.LocaleHelper;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.navigator.Navigator;
import io.fruitful.navigator.NavigatorActivityDispatcher;
import io.fruitful.navigator.NavigatorActivityInterface;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends LightCycleAppCompatActivity<BaseActivity>
        implements NavigatorActivityInterface {

    private NavigatorActivityDispatcher<BaseActivity> dispatcher = new NavigatorActivityDispatcher<>();
    private final BehaviorSubject<BaseActivity> preDestroy = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so subclass setup runs before the superclass handles
        // creation.
        startingPoint();
        super.onCreate(savedInstanceState);
        // Attached only after super.onCreate, so the dispatcher receives an activity that has
        // already been created.
        dispatcher.onCreate(BaseActivity.this);
        initCalligraphy();

        // Re-applies the saved language to this activity, on top of the locale wrapping done in
        // attachBaseContext.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
    }

    protected abstract void startingPoint();

    /**
     * Both branches set the same font path and attribute. The branch must match the one in
     * attachBaseContext, or the configured font library would never see inflation.
     */
    private void initCalligraphy() {
        // 2130968959 is the attribute id holding the custom font path
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath(getString(R.string.custom_font))
                    .setFontAttrId(2130968959)
                    .build());
        } else {
            io.github.inflationx.calligraphy3.CalligraphyConfig config =
                    new io.github.inflationx.calligraphy3.CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.custom_font))
                            .setFontAttrId(2130968959)
                            .build();

            ViewPump.init(
                    ViewPump.builder()
                            .addInterceptor(new CalligraphyInterceptor(config))
                            .build());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The locale wrapper is applied first and the font wrapper goes around it, so inflated
            // views get both the language and the font.
            super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleHelper.onAttach(newBase)));
        } else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleHelper.onAttach(newBase)));
        }
    }

    @Override
    public boolean isStateSaved() {
        return dispatcher.isStateSaved();
    }

    @Override
    public Navigator getNavigator() {
        return dispatcher.getNavigator();
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy, so subscribers can still use the activity and its
        // dispatcher. A BehaviorSubject also hands this value to anyone who subscribes after it
        // fires.
        preDestroy.onNext(BaseActivity.this);
        super.onDestroy();
        dispatcher.onDestroy();
        DialogUtils.release();
    }

    /**
     * Exposed as an Observable, so callers can subscribe but cannot emit.
     */
    protected Observable<BaseActivity> preDestroy() {
        return preDestroy;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so all back handling goes through the dispatcher.
        dispatcher.onBackPressed();
    }

    public ActivityModule getActivityModule() {
        // Builds a new module on every call, bound to this activity.
        return new ActivityModule(BaseActivity.this);
    }
}
