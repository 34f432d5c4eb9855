/*
 * Dagger members injector that writes a RegisterManager from its provider into a
 * BackgroundService's mRegisterManger field. BackgroundService.onCreate reaches it through the
 * component's inject call.
 */
package io.fruitful.dorsal.ui.service;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class BackgroundService_MembersInjector implements MembersInjector<BackgroundService> {
  private final Provider<RegisterManager> mRegisterMangerProvider;

  public BackgroundService_MembersInjector(Provider<RegisterManager> mRegisterMangerProvider) {
    this.mRegisterMangerProvider = mRegisterMangerProvider;
  }

  public static MembersInjector<BackgroundService> create(
      Provider<RegisterManager> mRegisterMangerProvider) {
    return new BackgroundService_MembersInjector(mRegisterMangerProvider);
  }

  @Override
  public void injectMembers(BackgroundService instance) {
    injectMRegisterManger(instance, mRegisterMangerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; a fresh provider value is fetched
   * on each injectMembers call.
   */
  public static void injectMRegisterManger(BackgroundService instance,
      RegisterManager mRegisterManger) {
    instance.mRegisterManger = mRegisterManger;
  }
}
