/*
 * Each static method assigns one supplied object to the matching field of the given App. It
 * overwrites any earlier value, does no null check and returns nothing. The class holds no state
 * of its own and cannot be subclassed, so the calls can run in any order and can be repeated.
 */
package com.soltanex.android.tv;

import com.soltanex.android.tv.privacy.PrivacyClaimWatcherBoomAtv;
import com.ixtedex.common.picasso.ImgixRequestTransformer;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.analytics.AnalyticsHelper;
import com.tortario.boomerang.common.analytics.SessionIdLifecycleObserver;

public final class AppMembersInjector {

  public static void setRequestTransformer(App app,
                                           ImgixRequestTransformer requestTransformer) {
    app.requestTransformer = requestTransformer;
  }

  public static void setSessionManager(App app, UserSessionManager sessionManager) {
    app.sessionManager = sessionManager;
  }

  public static void setAnalytics(App app, AnalyticsHelper analytics) {
    app.analytics = analytics;
  }

  public static void setSessionIdObserver(App app, SessionIdLifecycleObserver sessionIdObserver) {
    app.sessionIdObserver = sessionIdObserver;
  }

  public static void setNavigator(App app, PrivacyClaimWatcherBoomAtv navigator) {
    app.navigator = navigator;
  }
}
