/*
 * Static helpers that each assign one dependency into a SearchFragment field, with no shared state
 * and no required order.
 */
package com.tortario.androidtv.search;

import com.ixtedex.common.images.ImageAssetBuilder;

public final class SearchFragmentInjector {
  public static void injectImageBuilder(SearchFragment instance, ImageAssetBuilder builder) {
    instance.imageBuilder = builder;
  }

  public static void injectSearchScreenConfig(SearchFragment instance, SearchScreenConfig config) {
    instance.searchScreenConfig = config;
  }

  public static void injectSearchAnalytics(SearchFragment instance, SearchAnalytics search) {
    instance.searchAnalytics = search;
  }

  /**
   * The presenter field takes a SearchItem, the type that SearchPresenterFactory builds from an
   * Activity.
   */
  public static void injectPresenter(SearchFragment instance, SearchItem presenter) {
    instance.presenter = presenter;
  }

  /**
   * Subscriptions added to this container can all be disposed together.
   */
  public static void injectCompositeDisposable(SearchFragment instance, io.reactivex.disposables.CompositeDisposable disposer) {
    instance.compositeDisposable = disposer;
  }
}
