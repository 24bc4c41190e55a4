/*
 * Dagger factory for the RxJava 2 CompositeDisposable supplied by FragmentActivityModule,
 * alongside the RxJava 1 CompositeSubscription bound by CompositeSubscriptionFactory. Every get()
 * reaches the module through checkedProvideCompositeDisposable, which rejects a null result with
 * NullPointerException; the factory stores only the module.
 */
package com.ixtedex.common.activity;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements Factory<CompositeDisposable> {
  private final FragmentActivityModule module;

  public ModuleProviderFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public CompositeDisposable provideCompositeDisposable() {
    return provideCompositeDisposable(module);
  }

  /**
   * Static form used when a module instance is at hand without a factory object.
   */
  public static CompositeDisposable provideCompositeDisposable(FragmentActivityModule instance) {
    return checkedProvideCompositeDisposable(instance);
  }

  public static ModuleProviderFactory create(FragmentActivityModule module) {
    return new ModuleProviderFactory(module);
  }

  public static CompositeDisposable checkedProvideCompositeDisposable(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
