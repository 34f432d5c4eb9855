/*
 * Dagger module that builds the login view models and the logout manager from the activity context
 * and the Api. Nothing here is cached, so each request creates new objects.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.LoginManager;
import io.fruitful.dorsal.domain.LogoutManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.login.GcmServiceImpl;
import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;
import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

import javax.inject.Named;

@Module
public class LoginModule {

    @Provides
    LoginViewModel provideLoginViewModel(@Named("activityContext") Context context, Api api){
        // Each view model gets its own LoginManager and RegisterManager, and each of those gets
        // its own GcmServiceImpl on the activity context. That makes two new GcmServiceImpl
        // instances per call, separate from the ApplicationModule's GcmService binding.
        return new LoginViewModel(context,
                new LoginManager(context, api, new GcmServiceImpl(context)),
                new RegisterManager(context, api, new GcmServiceImpl(context)));
    }
    @Provides
    ActiveCodeViewModel provideActiveCodeViewModel(@Named("activityContext") Context context, Api api){
        return new ActiveCodeViewModel(context,
                new LoginManager(context, api, new GcmServiceImpl(context)),
                new RegisterManager(context, api, new GcmServiceImpl(context)));
    }
    @Provides
    LogoutManager provideLogoutManager(Api api){
        return new LogoutManager(api);
    }

}
