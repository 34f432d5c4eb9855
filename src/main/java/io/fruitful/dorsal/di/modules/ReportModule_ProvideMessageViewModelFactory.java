/*
 * Factory that builds a MessageViewModel from a ReportModule and an Api provider. Each get()
 * resolves the Api and calls the static provideMessageViewModel. The module pairs a new
 * MessageManager with its stored reportId, which is 0 if no id was given. A null result raises
 * NullPointerException.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

import javax.inject.Provider;

public final class ReportModule_ProvideMessageViewModelFactory implements Factory<MessageViewModel> {
  private final ReportModule module;

  private final Provider<Api> apiProvider;

  public ReportModule_ProvideMessageViewModelFactory(ReportModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageViewModel get() {
    return provideMessageViewModel(module, apiProvider.get());
  }

  public static ReportModule_ProvideMessageViewModelFactory create(ReportModule module,
      Provider<Api> apiProvider) {
    return new ReportModule_ProvideMessageViewModelFactory(module, apiProvider);
  }

  public static MessageViewModel provideMessageViewModel(ReportModule instance, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageViewModel(api));
  }
}
