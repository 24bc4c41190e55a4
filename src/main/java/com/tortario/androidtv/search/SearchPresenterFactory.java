/*
 * Dagger factory that builds a new SearchItem from the Activity its provider returns, once per get
 * call. The static providePresenter does the same without a factory instance.
 */
package com.tortario.androidtv.search;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchItem> {
  private final Provider<Activity> activityProvider;

  public SearchPresenterFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchItem get() {
    return providePresenter(activityProvider);
  }

  public static SearchItem providePresenter(Provider<Activity> activityProvider) {
    return new SearchItem(activityProvider.get());
  }

  public static SearchPresenterFactory create(Provider<Activity> activityProvider) {
    return new SearchPresenterFactory(activityProvider);
  }
}
