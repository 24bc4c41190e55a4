/*
 * Static setters that each write one field of a ViewAllFragment directly, with no null check and
 * no order between them, so a later call simply replaces the earlier value.
 */
package com.tortario.androidtv.viewall;

import com.ixtedex.common.api.Api5;
import com.tortario.androidtv.cardpresenter.CardClickedConfig;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.common.api.comics.ComicApi;

public final class ViewAllMembersInjector {
  public static void injectConfig(ViewAllFragment instance, CardPresenterConfig cardPresenterConfig) {
    instance.cardPresenterConfig = cardPresenterConfig;
  }

  public static void injectSession(ViewAllFragment instance, CardClickedConfig cardClickedConfig) {
    instance.cardClickedConfig = cardClickedConfig;
  }

  public static void injectApi(ViewAllFragment instance, Api5 api) {
    instance.api = api;
  }

  public static void injectComicApi(ViewAllFragment instance, ComicApi comicApi) {
    instance.comicApi = comicApi;
  }

  /**
   * The field written follows the parameter type: injectSession sets cardClickedConfig, this
   * method sets viewAllAnalytics and injectListener sets viewAllConfig.
   */
  public static void injectGridAdapter(ViewAllFragment instance, ViewAllAnalytics gridAdapter) {
    instance.viewAllAnalytics = gridAdapter;
  }

  public static void injectListener(ViewAllFragment instance, ViewAllConfig listener) {
    instance.viewAllConfig = listener;
  }
}
