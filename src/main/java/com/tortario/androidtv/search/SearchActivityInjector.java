/*
 * Stores the given SearchItem in the presenter field of a SearchActivity.
 */
package com.tortario.androidtv.search;

public final class SearchActivityInjector {
  public static void injectPresenter(SearchActivity instance, SearchItem presenter) {
    instance.presenter = presenter;
  }
}
