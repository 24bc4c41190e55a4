/*
 * Dagger factory that returns the Window from FragmentActivityModule on each get(), through
 * checkedProvideWindow, which throws NullPointerException with a fixed message if the module gives
 * null.
 */
package com.ixtedex.common.activity;

import android.view.Window;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WindowFactory implements Factory<Window> {
  private final FragmentActivityModule module;

  /**
   * Only stores the module; the module is first used on get(), and a null module fails there.
   */
  public WindowFactory(FragmentActivityModule module) {
    this.module = module;
  }

  @Override
  public Window get() {
    return provideWindow();
  }

  public Window provideWindow() {
    return provideWindow(module);
  }

  public static Window provideWindow(FragmentActivityModule instance) {
    return checkedProvideWindow(instance);
  }

  public static WindowFactory create(FragmentActivityModule module) {
    return new WindowFactory(module);
  }

  public static Window checkedProvideWindow(FragmentActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideWindow(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
