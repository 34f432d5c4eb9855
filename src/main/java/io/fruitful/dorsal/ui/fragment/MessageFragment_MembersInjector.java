/*
 * Member injector for MessageFragment. It holds a provider of MessageViewModel, and each
 * injectMembers call takes one instance from the provider and stores it in the fragment's
 * package-private viewModel field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessageViewModel> viewModelProvider;

    public MessageFragment_MembersInjector(Provider<MessageViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessageViewModel> viewModelProvider) {
        return new MessageFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        // The provider is asked again on every injection call.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(MessageFragment instance, MessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
