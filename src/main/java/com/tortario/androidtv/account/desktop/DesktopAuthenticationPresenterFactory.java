/*
 * Dagger factory that builds DesktopAuthenticationEventHandler instances from five providers.
 * create wraps the providers in a factory. get calls createPresenter, which calls newInstance, and
 * newInstance takes one value from each provider and passes the values to the handler constructor.
 * Nothing is cached, so every get constructs a new handler and calls each of the five providers
 * once.
 */
package com.tortario.androidtv.account.desktop;

import android.app.Activity;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;

public final class DesktopAuthenticationPresenterFactory implements Factory<DesktopAuthenticationEventHandler> {
   private final Provider<Activity> activityProvider;
   private final Provider<Api5> apiProvider;
   private final Provider<UserSessionManager> sessionProvider;
   private final Provider<DesktopAuthenticationViewModel> stringsProvider;
   private final Provider<CompositeDisposable> trackerProvider;

   /**
    * Parameters arrive in the order api, strings, activity, session, tracker, the same order in
    * which newInstance passes them to the handler. The differing field declaration order has no
    * effect.
    */
   public DesktopAuthenticationPresenterFactory(Provider<Api5> apiProvider, Provider<DesktopAuthenticationViewModel> stringsProvider, Provider<Activity> activityProvider, Provider<UserSessionManager> sessionProvider, Provider<CompositeDisposable> trackerProvider) {
      this.apiProvider = apiProvider;
      this.stringsProvider = stringsProvider;
      this.activityProvider = activityProvider;
      this.sessionProvider = sessionProvider;
      this.trackerProvider = trackerProvider;
   }

   public static DesktopAuthenticationPresenterFactory create(Provider<Api5> apiProvider, Provider<DesktopAuthenticationViewModel> stringsProvider, Provider<Activity> activityProvider, Provider<UserSessionManager> sessionProvider, Provider<CompositeDisposable> trackerProvider) {
      return new DesktopAuthenticationPresenterFactory(apiProvider, stringsProvider, activityProvider, sessionProvider, trackerProvider);
   }

   public static DesktopAuthenticationEventHandler newInstance(Provider<Api5> apiProvider, Provider<DesktopAuthenticationViewModel> stringsProvider, Provider<Activity> activityProvider, Provider<UserSessionManager> sessionProvider, Provider<CompositeDisposable> trackerProvider) {
      // The providers are resolved here, when a handler is created, not when the factory is built.
      // A provider that cannot supply a value therefore fails this call.
      return new DesktopAuthenticationEventHandler(apiProvider.get(), stringsProvider.get(), activityProvider.get(), sessionProvider.get(), trackerProvider.get());
   }

   public DesktopAuthenticationEventHandler createPresenter() {
      return newInstance(this.apiProvider, this.stringsProvider, this.activityProvider, this.sessionProvider, this.trackerProvider);
   }

   @Override
   public DesktopAuthenticationEventHandler get() {
      return this.createPresenter();
   }
}
