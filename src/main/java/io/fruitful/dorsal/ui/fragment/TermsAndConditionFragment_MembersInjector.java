package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.LogoutManager;

import javax.inject.Provider;

/**
 * Sets TermsAndConditionFragment's logout manager from a Dagger provider. create and the
 * constructor only store the provider. injectMembers takes one value and passes it to the static
 * setter, which writes the package-visible field directly.
 */
public final class TermsAndConditionFragment_MembersInjector
    implements MembersInjector<TermsAndConditionFragment> {
  private final Provider<LogoutManager> mLogoutManagerProvider;

  public TermsAndConditionFragment_MembersInjector(
      Provider<LogoutManager> mLogoutManagerProvider) {
    this.mLogoutManagerProvider = mLogoutManagerProvider;
  }

  public static MembersInjector<TermsAndConditionFragment> create(
      Provider<LogoutManager> mLogoutManagerProvider) {
    return new TermsAndConditionFragment_MembersInjector(mLogoutManagerProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionFragment instance) {
    // One get() per call; whether the instance is shared depends on the provider's scope.
    injectMLogoutManager(instance, mLogoutManagerProvider.get());
  }

  public static void injectMLogoutManager(
      TermsAndConditionFragment instance, LogoutManager mLogoutManager) {
    instance.mLogoutManager = mLogoutManager;
  }
}
