/*
 * Dagger factory for SubscriptionInfo, which needs a UserSessionManager and an Activity. get() and
 * newInstance resolve both providers and pass the results to the constructor. newSubscriptionInfo
 * does the same with instances already in hand. SubscriptionInfo's constructor is package-private,
 * so its construction goes through this class in the same package.
 */
package com.tortario.boomerang.common.subscription;

import dagger.internal.Factory;

import android.app.Activity;

import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

public final class SubscriptionInfoFactory implements Factory<SubscriptionInfo> {
  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<Activity> activityProvider;

  public SubscriptionInfoFactory(Provider<UserSessionManager> sessionProvider, Provider<Activity> activityProvider) {
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
  }

  public static SubscriptionInfoFactory create(Provider<UserSessionManager> sessionProvider, Provider<Activity> activityProvider) {
    return new SubscriptionInfoFactory(sessionProvider, activityProvider);
  }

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
