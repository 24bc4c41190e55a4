/*
 * Dagger factory for the RxJava 1 CompositeSubscription that FragmentActivityModule provides.
 * get() runs through the static provideCompositeSubscription to
 * checkedProvideCompositeSubscription, which throws NullPointerException if the module returns
 * null. Nothing is cached, so whether callers share one subscription is up to the module.
 */
package com.ixtedex.common.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class CompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final FragmentActivityModule module;

  public CompositeSubscriptionFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return provideCompositeSubscription();
  }

  public CompositeSubscription provideCompositeSubscription() {
    return provideCompositeSubscription(module);
  }

  public static CompositeSubscription provideCompositeSubscription(FragmentActivityModule instance) {
    return checkedProvideCompositeSubscription(instance);
  }

  /**
   * Each create call makes a new factory bound to the given module.
   */
  public static CompositeSubscriptionFactory create(FragmentActivityModule module) {
    return new CompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription checkedProvideCompositeSubscription(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
