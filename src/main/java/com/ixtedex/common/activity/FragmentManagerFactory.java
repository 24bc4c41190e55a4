/*
 * Dagger factory whose binding type is FragmentActivity, obtained from the module's
 * provideFragmentManager method on each get(). The call chain ends in
 * checkedProvideFragmentManager, which throws NullPointerException when the module returns null;
 * nothing is cached between calls.
 */
package com.ixtedex.common.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentActivity> {
  private final FragmentActivityModule module;

  public FragmentManagerFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentManager();
  }

  public FragmentActivity provideFragmentManager() {
    return provideFragmentManager(module);
  }

  /**
   * Static entry that lets callers supply the module without building a factory.
   */
  public static FragmentActivity provideFragmentManager(FragmentActivityModule instance) {
    return checkedProvideFragmentManager(instance);
  }

  public static FragmentManagerFactory create(FragmentActivityModule module) {
    return new FragmentManagerFactory(module);
  }

  public static FragmentActivity checkedProvideFragmentManager(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
