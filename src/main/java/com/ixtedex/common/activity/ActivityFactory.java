/*
 * Dagger factory that asks FragmentActivityModule for its Activity on each get(), caching nothing.
 * Both the instance and static paths end in checkedProvideActivity, which turns a null from the
 * module into a NullPointerException carrying a fixed message.
 */
package com.ixtedex.common.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentActivityModule module;

  /**
   * The module is not null-checked here; a null module only fails on the first get().
   */
  public ActivityFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return provideActivity(module);
  }

  public static Activity provideActivity(FragmentActivityModule instance) {
    return checkedProvideActivity(instance);
  }

  public static ActivityFactory create(FragmentActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity checkedProvideActivity(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
