package com.ixtedex.common.activity;

import c.b.b.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get returns the module's provideCompositeDisposable result, uncached here.
 */
public final class ModuleProviderFactory implements Factory<a_2> {
  private final FragmentActivityModule module;

  public ModuleProviderFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return provideCompositeDisposable();
  }

  public a_2 provideCompositeDisposable() {
    return provideCompositeDisposable(module);
  }

  public static a_2 provideCompositeDisposable(FragmentActivityModule instance) {
    return checkedProvideCompositeDisposable(instance);
  }

  public static ModuleProviderFactory create(FragmentActivityModule module) {
    return new ModuleProviderFactory(module);
  }

  public static a_2 checkedProvideCompositeDisposable(FragmentActivityModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, never an
    // injected null.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
