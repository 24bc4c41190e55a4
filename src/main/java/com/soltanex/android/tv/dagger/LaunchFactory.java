/*
 * Creates a LaunchPresenter by giving BoomTvModule.providesLaunchPresenter a UserSessionManager
 * and an AgreementStore from their providers. get() runs through createInstance and the static
 * provideLaunch, which resolves both providers, and then provideLaunchChecked, which calls the
 * module and rejects null. There is no static create().
 */
package com.soltanex.android.tv.dagger;

import com.ixtedex.common.agreements.AgreementStore;
import com.ixtedex.common.session.UserSessionManager;
import com.tortario.androidtv.launch.LaunchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LaunchFactory implements Factory<LaunchPresenter> {
  private final BoomTvModule module;

  private final Provider<UserSessionManager> sessionProvider;

  /**
   * This provider supplies the AgreementStore, which is passed second to the module.
   */
  private final Provider<AgreementStore> activityProvider;

  public LaunchFactory(BoomTvModule module, Provider<UserSessionManager> sessionProvider, Provider<AgreementStore> activityProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
  }


  @Override
  public LaunchPresenter get() {
    return createInstance();
  }

  public LaunchPresenter createInstance() {
    return LaunchFactory.provideLaunch(module, sessionProvider, activityProvider);
  }

  public static LaunchPresenter provideLaunch(
      BoomTvModule module,
      Provider<UserSessionManager> sessionProvider,
      Provider<AgreementStore> activityProvider) {
    // The session manager is resolved before the agreement store, which matches the module's
    // parameter order.
    return LaunchFactory.provideLaunchChecked(
        module, sessionProvider.get(), activityProvider.get());
  }

  public static LaunchPresenter provideLaunchChecked(BoomTvModule instance, UserSessionManager userSessionManager, AgreementStore agreementStore
      ) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLaunchPresenter(userSessionManager, agreementStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
