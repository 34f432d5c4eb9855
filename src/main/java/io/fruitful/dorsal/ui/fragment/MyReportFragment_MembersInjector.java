/*
 * Member injector for MyReportFragment. It holds a provider of MyReportViewModel, and each
 * injectMembers call takes one instance from the provider and writes it to the fragment's
 * package-private viewModel field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.MyReportViewModel;

import javax.inject.Provider;

public final class MyReportFragment_MembersInjector implements MembersInjector<MyReportFragment> {
    private final Provider<MyReportViewModel> viewModelProvider;

    public MyReportFragment_MembersInjector(Provider<MyReportViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyReportFragment> create(Provider<MyReportViewModel> viewModelProvider) {
        return new MyReportFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MyReportFragment instance) {
        // The provider is consulted anew on every injection call.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(MyReportFragment instance, MyReportViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
