/*
 * Static setters that write each dependency straight into a field of FranchiseDetailFragment:
 * franchise data, details config, card presenter config, API client and analytics. Each stores its
 * argument as given, null included, and none depends on another, so they can run in any order.
 */
package com.tortario.androidtv.franchise;

import com.ixtedex.common.api.Api5;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import com.tortario.common.api.api5.FranchiseData;

public final class FranchiseDetailFragmentInjector {

  public static void injectDetailModel(FranchiseDetailFragment fragment, FranchiseData detailModel) {
    fragment.franchiseData = detailModel;
  }

  public static void injectDetailViewModel(FranchiseDetailFragment fragment, FranchiseDetailsConfig detailViewModel) {
    fragment.franchiseDetailConfig = detailViewModel;
  }

  public static void injectCardPresenterConfig(FranchiseDetailFragment fragment, CardPresenterConfig cardPresenterConfig) {
    fragment.cardPresenterConfig = cardPresenterConfig;
  }

  public static void injectDetailApi(FranchiseDetailFragment fragment, Api5 api) {
    fragment.api = api;
  }

  /**
   * The value passed as detailNavigator is stored in franchiseDetailAnalytics.
   */
  public static void injectDetailNavigator(FranchiseDetailFragment fragment,
      FranchiseDetailAnalytics detailNavigator) {
    fragment.franchiseDetailAnalytics = detailNavigator;
  }
}
