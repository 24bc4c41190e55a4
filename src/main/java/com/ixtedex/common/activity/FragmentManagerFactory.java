package com.ixtedex.common.activity;

import androidx.f.a.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get calls the module's provideFragmentManager again. This factory caches nothing.
 */
public final class FragmentManagerFactory implements Factory<e_2> {
  private final FragmentActivityModule module;

  public FragmentManagerFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public e_2 get() {
    return provideFragmentManager();
  }

  public e_2 provideFragmentManager() {
    return provideFragmentManager(module);
  }

  public static e_2 provideFragmentManager(FragmentActivityModule instance) {
    return checkedProvideFragmentManager(instance);
  }

  public static FragmentManagerFactory create(FragmentActivityModule module) {
    return new FragmentManagerFactory(module);
  }

  public static e_2 checkedProvideFragmentManager(FragmentActivityModule instance) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
