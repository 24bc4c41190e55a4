/*
 * Builds a SupportPresenter around the Activity that a Provider supplies. The get() method passes
 * through provide() to the static createSupport, which reads the Provider each time. Every call
 * therefore constructs a new SupportPresenter, and the factory keeps none of them.
 */
package com.tortario.androidtv.error;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityScopedFactory implements Factory<SupportPresenter> {
  private final Provider<Activity> activityProvider;

  public ActivityScopedFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SupportPresenter get() {
    return provide();
  }

  public SupportPresenter provide() {
    return createSupport(activityProvider);
  }

  public static SupportPresenter createSupport(Provider<Activity> activityProvider) {
    return new SupportPresenter(activityProvider.get());
  }

  public static ActivityScopedFactory newInstance(Provider<Activity> activityProvider) {
    return new ActivityScopedFactory(activityProvider);
  }
}
