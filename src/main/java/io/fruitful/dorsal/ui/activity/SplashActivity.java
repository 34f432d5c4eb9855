/*
 * Splash screen that shows its layout for one second and then opens MainActivity with the
 * launching intent's extras, unless the stream has ended first.
 */
package io.fruitful.dorsal.ui.activity;

import android.os.Bundle;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.presentation.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SplashActivity extends BaseActivity {

    Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate, so bundle is already set while the base class's onCreate
        // runs; an intent without extras leaves it null.
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.activity_splash);

        // takeUntil ends the stream once preDestroy() emits, dropping the delayed value if that
        // happens within the second, and take(1) stops after the single navigation.
        Observable
                .just(AccessTokenManager.getInstance().hasToken())
                .delay(1, TimeUnit.SECONDS)
                .takeUntil(preDestroy())
                .take(1)
                .subscribe(bool -> {
                    if (getNavigator() != null) {
                        getNavigator().openActivity(MainActivity.class, bundle, true);
                    }

                });
    }

    @Override
    protected void startingPoint() {

    }
}
