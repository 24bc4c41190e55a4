/*
 * Writes the given SearchViewAllConfig into the searchViewAllConfig field of a
 * SearchViewAllFragment.
 */
package com.tortario.androidtv.search.searchviewall;

public final class SearchViewAllFragmentInjector {
  public static void injectSearchViewAllConfig(SearchViewAllFragment instance, SearchViewAllConfig config) {
    instance.searchViewAllConfig = config;
  }
}
