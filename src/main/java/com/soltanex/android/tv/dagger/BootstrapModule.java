/*
 * Binds BootstrapPresenter to a new BootstrapPresenterImpl, passing the nine collaborators on in
 * the same order the implementation's constructor takes them.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.analytics.BoomTvIdentityHelper;
import com.soltanex.android.tv.bootstrap.BootstrapPresenter;
import com.soltanex.android.tv.bootstrap.BootstrapPresenterImpl;
import com.ixtedex.billing.PaymentManager;
import com.ixtedex.common.api.Api5;
import com.ixtedex.common.session.BootstrapActivityHelper;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.collections.HomeCollectionHelper;
import com.tortario.androidtv.forceupgrade.KillSwitchHelper;
import com.tortario.common.privacy.PrivacyHelper;

public class BootstrapModule {
  /**
   * Package-private, so only code in this package, such as BootstrapFactory, can call it. It
   * builds a new presenter on each call with no caching, so any sharing depends on how the factory
   * is scoped.
   */
  BootstrapPresenter provideBootstrap(UserSessionManager userSessionManager, BootstrapActivityHelper sessionHelper, com.google.gson.Gson gson, PaymentManager activity, BoomTvIdentityHelper appSettings, Api5 api5, KillSwitchHelper forceUpgrader, HomeCollectionHelper collectionHelper, PrivacyHelper common) {
    return new BootstrapPresenterImpl(userSessionManager, sessionHelper, gson, activity, appSettings, api5, forceUpgrader, collectionHelper, common);
  }
}
