/*
 * Static setters on LoadFranchiseDetailActivity: injectViewModel stores a
 * FranchiseDetailIntentHelper in intentHelper, and injectNavigator stores a CompositeDisposable in
 * compositeDisposable.
 */
package com.tortario.androidtv.franchise;

public final class LoadFranchiseDetailActivityInjector {

  public static void injectViewModel(LoadFranchiseDetailActivity activity, FranchiseDetailIntentHelper viewModel) {
    activity.intentHelper = viewModel;
  }

  public static void injectNavigator(LoadFranchiseDetailActivity activity, io.reactivex.disposables.CompositeDisposable navigator) {
    activity.compositeDisposable = navigator;
  }
}
