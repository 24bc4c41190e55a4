/*
 * Dagger factory that yields a ProcessPaymentDelegate by passing a PremiumApi to
 * DefaultProcessPaymentModule.provideProcessPaymentDelegate. Both get and provide route through
 * the static provideWithProvider, which fetches the api and then calls providePremium. create
 * wraps a module and an api provider in a new factory.
 */
package com.ixtedex.common.payment;

import com.ixtedex.common.api.PremiumApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumProvider implements Factory<ProcessPaymentDelegate> {
    private final DefaultProcessPaymentModule module;
    private final Provider<PremiumApi> apiProvider;

    public PremiumProvider(final DefaultProcessPaymentModule module,
                           final Provider<PremiumApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ProcessPaymentDelegate get() {
        return provide();
    }

    public ProcessPaymentDelegate provide() {
        return provideWithProvider(module, apiProvider);
    }

    public static ProcessPaymentDelegate provideWithProvider(final DefaultProcessPaymentModule module,
                                                             final Provider<PremiumApi> apiProvider) {
        // apiProvider.get() runs on every call, so the api is resolved when a delegate is
        // requested, not when the factory is built.
        return providePremium(module, apiProvider.get());
    }

    public static PremiumProvider create(final DefaultProcessPaymentModule module,
                                         final Provider<PremiumApi> apiProvider) {
        return new PremiumProvider(module, apiProvider);
    }

    public static ProcessPaymentDelegate providePremium(final DefaultProcessPaymentModule module, final PremiumApi api) {
        // Throws a NullPointerException with this message if the module returns null, so callers
        // never receive a null delegate.
        return Preconditions.checkNotNull(module.provideProcessPaymentDelegate(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
