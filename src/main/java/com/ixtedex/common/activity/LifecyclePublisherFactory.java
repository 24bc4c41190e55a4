/*
 * Dagger factory that fetches the LifecyclePublisher from FragmentActivityModule each time get()
 * is called. get(), the static provideLifecyclePublisher and checkedProvideLifecyclePublisher form
 * one chain, and only the last checks the result, throwing NullPointerException with a fixed
 * message if the module returns null.
 */
package com.ixtedex.common.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecyclePublisherFactory implements Factory<LifecyclePublisher> {
  private final FragmentActivityModule module;

  /**
   * Holds the module as given; no check runs until the first get().
   */
  public LifecyclePublisherFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public LifecyclePublisher get() {
    return provideLifecyclePublisher();
  }

  public LifecyclePublisher provideLifecyclePublisher() {
    return provideLifecyclePublisher(module);
  }

  public static LifecyclePublisher provideLifecyclePublisher(FragmentActivityModule instance) {
    return checkedProvideLifecyclePublisher(instance);
  }

  public static LifecyclePublisherFactory create(FragmentActivityModule module) {
    return new LifecyclePublisherFactory(module);
  }

  public static LifecyclePublisher checkedProvideLifecyclePublisher(
      FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLifecyclePublisher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
