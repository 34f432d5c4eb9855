/*
 * Supplies FilterPopup with its filter view model. Unlike the other components here it takes no
 * ActivityModule. Both Context and Api are read from the application component through two small
 * adapter providers, which call it again on every request and reject a null result. Only the view
 * model is cached, so popups injected through one component instance share a single
 * FilterViewModel.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.StaticDataModule;
import io.fruitful.dorsal.di.modules.StaticDataModule_ProvideFilterViewModelFactory;
import io.fruitful.dorsal.ui.view.FilterPopup;
import io.fruitful.dorsal.ui.view.FilterPopup_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerStaticDataComponent implements StaticDataComponent {
  private Provider<Context> contextProvider;

  private Provider<Api> apiProvider;

  private Provider<FilterViewModel> provideFilterViewModelProvider;

  private DaggerStaticDataComponent(StaticDataModule staticDataModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(staticDataModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StaticDataModule staticDataModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Both adapters must exist before the view model factory is created, since the factory keeps
    // these provider references.
    this.contextProvider = new ContextProvider(applicationComponentParam);
    this.apiProvider = new ApiProvider(applicationComponentParam);
    this.provideFilterViewModelProvider = DoubleCheck.provider(StaticDataModule_ProvideFilterViewModelFactory.create(staticDataModuleParam, contextProvider, apiProvider));
  }

  @Override
  public void inject(FilterPopup view) {
    injectFilterPopup(view);
  }

  private FilterPopup injectFilterPopup(FilterPopup instance) {
    // The first injection creates the view model from the context and Api providers; later
    // injections through this component reuse it.
    FilterPopup_MembersInjector.injectMViewModel(instance, provideFilterViewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private StaticDataModule staticDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder staticDataModule(StaticDataModule staticDataModule) {
      // Null is rejected here with a NullPointerException.
      this.staticDataModule = Preconditions.checkNotNull(staticDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StaticDataComponent build() {
      // StaticDataModule has no default here, so build() throws IllegalStateException unless both
      // staticDataModule and applicationComponent were set.
      Preconditions.checkBuilderRequirement(staticDataModule, StaticDataModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStaticDataComponent(staticDataModule, applicationComponent);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if the application component hands back a null Context,
      // instead of letting null reach the view model.
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static class ApiProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      // Same null rule as the context adapter, applied to Api on each call.
      return Preconditions.checkNotNullFromComponent(applicationComponent.api());
    }
  }
}
