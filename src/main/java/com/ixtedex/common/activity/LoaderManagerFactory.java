package com.ixtedex.common.activity;

import androidx.f.a.i;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get calls the module's provideLoaderManager again. Nothing is cached here.
 */
public final class LoaderManagerFactory implements Factory<i> {
  private final FragmentActivityModule module;

  public LoaderManagerFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public i get() {
    return provideLoaderManager();
  }

  public i provideLoaderManager() {
    return provideLoaderManager(module);
  }

  public static i provideLoaderManager(FragmentActivityModule instance) {
    return checkedProvideLoaderManager(instance);
  }

  public static LoaderManagerFactory create(FragmentActivityModule module) {
    return new LoaderManagerFactory(module);
  }

  public static i checkedProvideLoaderManager(FragmentActivityModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
