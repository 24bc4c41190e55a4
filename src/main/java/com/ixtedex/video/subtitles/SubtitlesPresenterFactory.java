/*
 * Builds a new SubtitleLayoutHandler for dagger on every request, using providers for a
 * BriteDatabase, a CompositeSubscription and a SubtitleStyleDelegate. The constructor and create
 * only store the three providers. Both get and providePresenter route to the static newPresenter,
 * which resolves each provider at build time and passes the results to the constructor in that
 * order.
 */
package com.ixtedex.video.subtitles;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class SubtitlesPresenterFactory implements Factory<SubtitleLayoutHandler> {
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SubtitleStyleDelegate> styleHelperProvider;

  public SubtitlesPresenterFactory(
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SubtitleStyleDelegate> styleHelperProvider) {
    this.databaseProvider = databaseProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.styleHelperProvider = styleHelperProvider;
  }

  @Override
  public SubtitleLayoutHandler get() {
    return providePresenter();
  }

  public SubtitleLayoutHandler providePresenter() {
    return newPresenter(databaseProvider, subscriptionsProvider, styleHelperProvider);
  }

  public static SubtitleLayoutHandler newPresenter(
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SubtitleStyleDelegate> styleHelperProvider) {
    // Providers are read here rather than in the factory constructor, so the factory can exist
    // before its dependencies do, and each build takes whatever instance each provider returns at
    // that moment.
    return new SubtitleLayoutHandler(
        databaseProvider.get(), subscriptionsProvider.get(), styleHelperProvider.get());
  }

  public static SubtitlesPresenterFactory create(
      Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SubtitleStyleDelegate> styleHelperProvider) {
    return new SubtitlesPresenterFactory(databaseProvider, subscriptionsProvider, styleHelperProvider);
  }
}
