package com.ixtedex.video.ui;

import a.a.c_2;

import android.app.Activity;
import android.view.Window;

/**
 * Every call creates a new ScreenController.
 */
public final class ActivityWindowFactory implements c_2<ScreenController> {
  private final javax.a.a_2<Activity> activityProvider;

  private final javax.a.a_2<Window> windowProvider;

  public ActivityWindowFactory(javax.a.a_2<Activity> activityProvider, javax.a.a_2<Window> windowProvider) {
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
   * a.a.b_2.b, and that result is what ScreenController receives.
   */
  public static ScreenController newInstance(
      javax.a.a_2<Activity> activityProvider, javax.a.a_2<Window> windowProvider) {
    return new ScreenController(
        activityProvider.get(), 
        a.a.b_2.b(windowProvider)
    );
  }

  public static ActivityWindowFactory create(
      javax.a.a_2<Activity> activityProvider, javax.a.a_2<Window> windowProvider) {
    return new ActivityWindowFactory(activityProvider, windowProvider);
  }
}
