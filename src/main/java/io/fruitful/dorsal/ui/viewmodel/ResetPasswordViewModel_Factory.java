/*
 * Dagger factory that builds ResetPasswordViewModel from an activity Context provider and a
 * RegisterManager provider.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
    private final Provider<Context>         contextProvider;
    private final Provider<RegisterManager> managerProvider;

    public ResetPasswordViewModel_Factory(
            Provider<Context> contextProvider,
            Provider<RegisterManager> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public ResetPasswordViewModel get() {
        // Each call reads both providers again and delegates to newInstance, so every get()
        // returns a new view model.
        return newInstance(contextProvider.get(), managerProvider.get());
    }

    public static ResetPasswordViewModel_Factory create(
            Provider<Context> contextProvider,
            Provider<RegisterManager> managerProvider) {
        return new ResetPasswordViewModel_Factory(contextProvider, managerProvider);
    }

    /**
     * Plain constructor call without providers, used by get() and open to callers that already
     * hold both dependencies.
     */
    public static ResetPasswordViewModel newInstance(Context context, RegisterManager manager) {
        return new ResetPasswordViewModel(context, manager);
    }
}
