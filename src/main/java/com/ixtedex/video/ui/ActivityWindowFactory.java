/*
 * Supplies ScreenController objects that hold an Activity and a lazily resolved Window. create()
 * stores both providers. get() goes through provide() to the static newInstance(), which builds a
 * new ScreenController on every call.
 */
package com.ixtedex.video.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Activity;
import android.view.Window;

public final class ActivityWindowFactory implements Factory<ScreenController> {
  private final Provider<Activity> activityProvider;

  private final Provider<Window> windowProvider;

  public ActivityWindowFactory(Provider<Activity> activityProvider, Provider<Window> windowProvider) {
    this.activityProvider = activityProvider;
    this.windowProvider = windowProvider;
  }

  @Override
  public ScreenController get() {
    return provide();
  }

  public ScreenController provide() {
    return ActivityWindowFactory.newInstance(activityProvider, windowProvider);
  }

  /**
   * The Activity is fetched right away with get(). windowProvider is not fetched here; it goes to
   * DoubleCheck.lazy, and that result is what ScreenController receives.
   */
  public static ScreenController newInstance(
      Provider<Activity> activityProvider, Provider<Window> windowProvider) {
    // DoubleCheck.lazy calls windowProvider.get() at most once, on the first Lazy.get(), and
    // reuses that Window afterwards. Each newInstance call makes its own Lazy, so separate
    // ScreenControllers do not share that cached lookup.
    return new ScreenController(
        activityProvider.get(), 
        dagger.internal.DoubleCheck.lazy(windowProvider)
    );
  }

  public static ActivityWindowFactory create(
      Provider<Activity> activityProvider, Provider<Window> windowProvider) {
    return new ActivityWindowFactory(activityProvider, windowProvider);
  }
}
