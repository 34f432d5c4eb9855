/*
 * Dagger members injector for ResetPasswordActivity: it writes a view model from the provider into
 * the activity's mViewModel field. The assignment is made directly, so that field has to stay
 * non-private and in the same package.
 */
package io.fruitful.dorsal.ui.activity;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordViewModel> mViewModelProvider;

  public ResetPasswordActivity_MembersInjector(Provider<ResetPasswordViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(Provider<ResetPasswordViewModel> mViewModelProvider) {
    return new ResetPasswordActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Takes a fresh value from the provider on each injection; whether it returns the same
    // instance each time depends on the binding's scope.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(ResetPasswordActivity instance, ResetPasswordViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
