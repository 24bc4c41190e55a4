/*
 * Dagger factory that yields a HomeDataApi, not a presenter, built from the current Activity, an
 * Api5 and a HomeScreenConfig. Each get reads all three providers again and constructs a fresh
 * HomeDataApi, so the factory keeps no instance of its own. create stores the providers in a new
 * factory, and the static providePresenter builds one from providers without a factory.
 */
package com.tortario.androidtv.home;

import android.app.Activity;

import dagger.internal.Factory;

import com.ixtedex.common.api.Api5;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeDataApi> {
  private final Provider<Activity> activityProvider;

  private final Provider<Api5> api5Provider;

  private final Provider<HomeScreenConfig> homeScreenConfigProvider;

  public HomePresenterFactory(Provider<Activity> activityProvider, Provider<Api5> api5Provider, Provider<HomeScreenConfig> homeScreenConfigProvider) {
    this.activityProvider = activityProvider;
    this.api5Provider = api5Provider;
    this.homeScreenConfigProvider = homeScreenConfigProvider;
  }

  @Override
  public HomeDataApi get() {
    return providePresenter(activityProvider, api5Provider, homeScreenConfigProvider);
  }

  public static HomeDataApi providePresenter(Provider<Activity> activityProvider, Provider<Api5> api5Provider, Provider<HomeScreenConfig> homeScreenConfigProvider) {
    // The providers are resolved left to right: the activity first, then Api5, then the screen
    // config.
    return new HomeDataApi(activityProvider.get(), api5Provider.get(), homeScreenConfigProvider.get());
  }

  public static HomePresenterFactory create(Provider<Activity> activityProvider, Provider<Api5> api5Provider, Provider<HomeScreenConfig> homeScreenConfigProvider) {
    return new HomePresenterFactory(activityProvider, api5Provider, homeScreenConfigProvider);
  }
}
