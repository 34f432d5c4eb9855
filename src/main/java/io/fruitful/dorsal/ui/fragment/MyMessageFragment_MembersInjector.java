/*
 * Member injector for MyMessageFragment. It holds a provider of MyMessageViewModel, and each
 * injectMembers call takes one instance from the provider and writes it to the fragment's
 * package-private viewModel field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel;

import javax.inject.Provider;

public final class MyMessageFragment_MembersInjector implements MembersInjector<MyMessageFragment> {
    private final Provider<MyMessageViewModel> viewModelProvider;

    public MyMessageFragment_MembersInjector(Provider<MyMessageViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyMessageFragment> create(Provider<MyMessageViewModel> viewModelProvider) {
        return new MyMessageFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MyMessageFragment instance) {
        // The provider is consulted anew on every injection call.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(MyMessageFragment instance, MyMessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
