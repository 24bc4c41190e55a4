/*
 * Creates SearchHelper instances from an Activity provider and a SearchManager provider. get()
 * resolves both and constructs a new helper each time, while newSearchHelper() takes resolved
 * values directly.
 */
package com.ixtedex.common.search.helper;

import dagger.internal.Factory;

import android.app.Activity;
import android.app.SearchManager;

import javax.inject.Provider;

public final class SearchHelper_Factory implements Factory<SearchHelper> {
  private final Provider<Activity> activityProvider;
  private final Provider<SearchManager> searchManagerProvider;

  public SearchHelper_Factory(
      Provider<Activity> activityProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.activityProvider = activityProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public SearchHelper get() {
    return provideInstance(activityProvider, searchManagerProvider);
  }

  public static SearchHelper provideInstance(
      Provider<Activity> activityProvider,
      Provider<SearchManager> searchManagerProvider) {
    // The activity is resolved before the search manager. Because a new helper is built per call,
    // each one gets whatever Activity the provider returns at that time.
    return new SearchHelper(activityProvider.get(), searchManagerProvider.get());
  }

  public static SearchHelper_Factory create(Provider<Activity> activityProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new SearchHelper_Factory(activityProvider, searchManagerProvider);
  }

  public static SearchHelper newSearchHelper(Activity activity, SearchManager searchManager) {
    return new SearchHelper(activity, searchManager);
  }
}
