/*
 * Creates SearchRequestCreator instances from an AppConfig provider. get() reads the provider and
 * constructs a new creator on each call, and create() binds a provider into a factory.
 * newSearchRequestCreator() takes an AppConfig directly, without any provider.
 */
package com.ixtedex.common.search.request;

import dagger.internal.Factory;

import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

public final class SearchRequestCreator_Factory implements Factory<SearchRequestCreator> {
  private final Provider<AppConfig> appConfigProvider;

  public SearchRequestCreator_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SearchRequestCreator get() {
    return provideInstance(appConfigProvider);
  }

  public static SearchRequestCreator provideInstance(Provider<AppConfig> appConfigProvider) {
    // The config is fetched on each call, so separate get() calls never share a creator.
    return new SearchRequestCreator(appConfigProvider.get());
  }

  public static SearchRequestCreator_Factory create(Provider<AppConfig> appConfigProvider) {
    return new SearchRequestCreator_Factory(appConfigProvider);
  }

  public static SearchRequestCreator newSearchRequestCreator(AppConfig appConfig) {
    return new SearchRequestCreator(appConfig);
  }
}
