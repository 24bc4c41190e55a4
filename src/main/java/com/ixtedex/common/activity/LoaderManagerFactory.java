/*
 * Dagger factory whose binding type is FragmentManager, taken from the module's
 * provideLoaderManager method. Each get() calls the module again through
 * checkedProvideLoaderManager, which throws NullPointerException when the module yields null, so
 * this binding never hands out null.
 */
package com.ixtedex.common.activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderManagerFactory implements Factory<FragmentManager> {
  private final FragmentActivityModule module;

  public LoaderManagerFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideLoaderManager();
  }

  public FragmentManager provideLoaderManager() {
    return provideLoaderManager(module);
  }

  public static FragmentManager provideLoaderManager(FragmentActivityModule instance) {
    return checkedProvideLoaderManager(instance);
  }

  /**
   * Builds a new factory per call around the given module.
   */
  public static LoaderManagerFactory create(FragmentActivityModule module) {
    return new LoaderManagerFactory(module);
  }

  public static FragmentManager checkedProvideLoaderManager(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
