/*
 * Builds a HomeCollectionHelper around SharedPreferences drawn from a Provider. The instance
 * method get() delegates to provide(), which delegates to the static createCollections. Callers
 * can build a helper either through a factory object from newInstance or by calling
 * createCollections directly.
 */
package com.tortario.androidtv.collections;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectionsPreferencesFactory implements Factory<HomeCollectionHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CollectionsPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HomeCollectionHelper get() {
    return provide();
  }

  public HomeCollectionHelper provide() {
    return createCollections(sharedPreferencesProvider);
  }

  public static HomeCollectionHelper createCollections(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences are fetched only here, when a helper is built, and not when the factory is
    // constructed.
    return new HomeCollectionHelper(sharedPreferencesProvider.get());
  }

  public static CollectionsPreferencesFactory newInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CollectionsPreferencesFactory(sharedPreferencesProvider);
  }
}
