/*
 * Sets StateZoneFragment's single @Inject field. injectMembers takes a ZoneViewModel from the
 * provider, and injectZoneViewModel assigns it to the package-visible field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

import javax.inject.Provider;

public final class StateZoneFragment_MembersInjector implements MembersInjector<StateZoneFragment> {
  private final Provider<ZoneViewModel> zoneViewModelProvider;

  public StateZoneFragment_MembersInjector(Provider<ZoneViewModel> zoneViewModelProvider) {
    this.zoneViewModelProvider = zoneViewModelProvider;
  }

  public static MembersInjector<StateZoneFragment> create(
      Provider<ZoneViewModel> zoneViewModelProvider) {
    return new StateZoneFragment_MembersInjector(zoneViewModelProvider);
  }

  @Override
  public void injectMembers(StateZoneFragment instance) {
    // The provider is asked on every call, so whether each injection gets a new instance depends
    // on that provider.
    injectZoneViewModel(instance, zoneViewModelProvider.get());
  }

  public static void injectZoneViewModel(StateZoneFragment instance, ZoneViewModel zoneViewModel) {
    instance.zoneViewModel = zoneViewModel;
  }
}
