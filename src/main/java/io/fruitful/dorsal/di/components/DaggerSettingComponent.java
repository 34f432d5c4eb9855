/*
 * Builds the object graph for the notification settings screens and fills the fields of
 * NotificationFragment and AskNotificationFragment. The builder collects the modules and the
 * application component, and the constructor then wires a chain of providers once in initialize.
 * Context comes from ActivityModule, and Api is fetched from the application component on each
 * request. The view model and SettingManager are each created on first use and then reused for the
 * life of this component instance, so every fragment injected through the same instance shares
 * them.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.SettingModule;
import io.fruitful.dorsal.di.modules.SettingModule_ProvideNotificationViewModelFactory;
import io.fruitful.dorsal.di.modules.SettingModule_ProvideSettingManagerFactory;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.ui.fragment.AskNotificationFragment;
import io.fruitful.dorsal.ui.fragment.AskNotificationFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.NotificationFragment;
import io.fruitful.dorsal.ui.fragment.NotificationFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Api> apiProvider;

  // Wrapped in DoubleCheck, so the first get() builds the view model from the context and Api, and
  // every later get() on this component returns that same object.
  private Provider<NotificationViewModel> provideNotificationViewModelProvider;

  private Provider<SettingManager> provideSettingManagerProvider;

  private DaggerSettingComponent(SettingModule settingModuleParam,
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(settingModuleParam, activityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SettingModule settingModuleParam,
      final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
    // The context and Api providers must be assigned before the two module factories below,
    // because those factories capture the provider references when they are created; reordering
    // would hand them null.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    // Not cached: each get() asks the application component again and throws NullPointerException
    // if it returns null.
    this.apiProvider = new ApiProvider(applicationComponentParam);
    this.provideNotificationViewModelProvider = DoubleCheck.provider(SettingModule_ProvideNotificationViewModelFactory.create(settingModuleParam, provideContextProvider, apiProvider));
    this.provideSettingManagerProvider = DoubleCheck.provider(SettingModule_ProvideSettingManagerFactory.create(settingModuleParam, apiProvider));
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  @Override
  public void inject(AskNotificationFragment fragment) {
    injectAskNotificationFragment(fragment);
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    // Resolves the view model at injection time, so the first injection is what triggers its
    // creation.
    NotificationFragment_MembersInjector.injectViewModel(instance, provideNotificationViewModelProvider.get());
    return instance;
  }

  private AskNotificationFragment injectAskNotificationFragment(AskNotificationFragment instance) {
    AskNotificationFragment_MembersInjector.injectSettingManager(instance, provideSettingManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingModule settingModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder settingModule(SettingModule settingModule) {
      // Passing null here throws NullPointerException at once rather than at build time.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SettingComponent build() {
      // SettingModule is optional and defaults to a new instance, while ActivityModule and
      // ApplicationComponent must have been set or checkBuilderRequirement throws
      // IllegalStateException.
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingComponent(settingModule, activityModule, applicationComponent);
    }
  }

  private static class ApiProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.api());
    }
  }
}
