package com.tortario.boomerang.common.subscription;

import dagger.internal.Factory;

import android.app.Activity;

import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

/**
 * Factory for SubscriptionInfo. newSubscriptionInfo builds from instances already in hand, while
 * newInstance resolves the session first and then the activity from providers.
 */
public final class SubscriptionInfoFactory implements Factory<SubscriptionInfo> {
  private Provider<UserSessionManager> sessionProvider;

  private Provider<Activity> activityProvider;

  @Override
  public SubscriptionInfo get() {
    return newInstance(sessionProvider, activityProvider);
  }

  public static SubscriptionInfo newInstance(Provider<UserSessionManager> sessionProvider, Provider<Activity> activityProvider) {
    return new SubscriptionInfo(sessionProvider.get(), activityProvider.get());
  }

  public static SubscriptionInfo newSubscriptionInfo(UserSessionManager session, Activity activity) {
    return new SubscriptionInfo(session, activity);
  }
}
