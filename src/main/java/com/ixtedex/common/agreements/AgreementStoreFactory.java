/*
 * Builds an AgreementStore by taking one SharedPreferences, AgreementsApi, UserSessionManager and
 * LocalStorageHelper from the four stored providers and passing them to the AgreementStore
 * constructor. The component obtains the factory through create(), which only stores the
 * providers, so no dependency is resolved until get() runs. Each get() goes through
 * provideInstance and keeps no copy, so every call builds a new AgreementStore from whatever the
 * providers return at that moment.
 */
package com.ixtedex.common.agreements;

import android.content.SharedPreferences;
import com.ixtedex.common.session.UserSessionManager;
import com.ixtedex.common.storage.LocalStorageHelper;
import com.tortario.common.api.agreements.AgreementsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgreementStoreFactory implements Factory<AgreementStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AgreementsApi> agreementsApiProvider;

  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<LocalStorageHelper> settingsProvider;

  public AgreementStoreFactory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AgreementsApi> agreementsApiProvider,
      Provider<UserSessionManager> sessionProvider,
      Provider<LocalStorageHelper> settingsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.agreementsApiProvider = agreementsApiProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AgreementStore get() {
    return provideInstance(preferencesProvider, agreementsApiProvider, sessionProvider, settingsProvider);
  }

  public static AgreementStore provideInstance(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AgreementsApi> agreementsApiProvider,
      Provider<UserSessionManager> sessionProvider,
      Provider<LocalStorageHelper> settingsProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order preferences,
    // API, session, settings. If one provider throws, the later ones are never resolved and no
    // AgreementStore is built.
    return new AgreementStore(preferencesProvider.get(), agreementsApiProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static AgreementStoreFactory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AgreementsApi> agreementsApiProvider,
      Provider<UserSessionManager> sessionProvider,
      Provider<LocalStorageHelper> settingsProvider) {
    return new AgreementStoreFactory(preferencesProvider, agreementsApiProvider, sessionProvider, settingsProvider);
  }
}
