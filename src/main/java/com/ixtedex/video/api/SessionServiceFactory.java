/*
 * Dagger Factory that creates a new ApiService on each get. It resolves an Api5 and a
 * UserSessionManager from their providers at that moment and passes the user provider through as
 * it is.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.api.Api5;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.common.api.user.model.user.User;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionServiceFactory implements Factory<ApiService>
{
  private final Provider<Api5> api5Provider;
  /**
   * Given to ApiService as the provider itself rather than a resolved value, so ApiService decides
   * when to read the current Optional<User>.
   */
  private final Provider<Optional<User>> userEventsProvider;
  private final Provider<UserSessionManager> sessionProvider;

  @Override
  public ApiService get()
  {
    return createInstance();
  }

  public SessionServiceFactory(Provider<Api5> api5Provider, Provider<Optional<User>> userEventsProvider, Provider<UserSessionManager> sessionProvider)
  {
    this.api5Provider = api5Provider;
    this.userEventsProvider = userEventsProvider;
    this.sessionProvider = sessionProvider;
  }

  public ApiService createInstance()
  {
    return newInstance(api5Provider, userEventsProvider, sessionProvider);
  }

  public static ApiService newInstance(Provider<Api5> api5Provider, Provider<Optional<User>> userEventsProvider, Provider<UserSessionManager> sessionProvider)
  {
    // Only two of the three providers are resolved here; the middle argument stays a Provider,
    // matching the ApiService constructor's parameter type.
    return new ApiService(api5Provider.get(), userEventsProvider, sessionProvider.get());
  }

  public static SessionServiceFactory create(Provider<Api5> api5Provider, Provider<Optional<User>> userEventsProvider, Provider<UserSessionManager> sessionProvider)
  {
    return new SessionServiceFactory(api5Provider, userEventsProvider, sessionProvider);
  }
}
