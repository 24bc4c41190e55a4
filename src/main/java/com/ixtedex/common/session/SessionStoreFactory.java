/*
 * Feeds four providers into UserSessionManager's constructor; get(), provide() and newInstance
 * form one call path, and create() only stores the providers without resolving them.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import javax.inject.Provider;

/**
 * Builds UserSessionManager from preferences, a ConnectivityManager, a com.google.gson.Gson instance and
 * a LogoutNotifier.
 */
public final class SessionStoreFactory implements Factory<UserSessionManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ConnectivityManager> connectivityProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * userSessionProvider holds the LogoutNotifier provider, the type NoDependencyFactory builds,
   * and it is passed as the last constructor argument.
   */
  private final Provider<LogoutNotifier> userSessionProvider;

  public SessionStoreFactory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<LogoutNotifier> userSessionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.gsonProvider = gsonProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserSessionManager get() {
    return provide();
  }

  public UserSessionManager provide() {
    return newInstance(preferencesProvider, connectivityProvider, gsonProvider, userSessionProvider);
  }

  public static UserSessionManager newInstance(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<LogoutNotifier> userSessionProvider) {
    // Each call resolves all four providers in constructor order and builds a new
    // UserSessionManager. Several factories here take a UserSessionManager provider, so whether
    // they all see one store depends on the provider handed to them, not on this method.
    return new UserSessionManager(preferencesProvider.get(), connectivityProvider.get(), gsonProvider.get(), userSessionProvider.get());
  }

  /**
   * Creates a generated factory for {@link UserSessionManager}.
   */
  public static SessionStoreFactory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<LogoutNotifier> userSessionProvider) {
    return new SessionStoreFactory(preferencesProvider, connectivityProvider, gsonProvider, userSessionProvider);
  }
}
