/*
 * Declares the activity-level injection surface for the app's screens, both activities and
 * fragments. Callers get the component from AppComponent.createActivityComponent, which needs a
 * FragmentActivityModule and a BootstrapModule. They then call the inject overload that matches
 * the screen. Java picks the overload at compile time from the argument's static type, so each
 * screen class needs its own method here.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.bootstrap.BootstrapActivity;
import com.soltanex.android.tv.gates.AgeGateActivity;
import com.soltanex.android.tv.premium.PremiumActivity;
import com.soltanex.android.tv.premium.PremiumUnavailableActivity;
import com.soltanex.android.tv.premium.WelcomeActivity;
import com.soltanex.android.tv.settings.BoomAcctOptionsFragment;
import com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity;
import com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment;
import com.soltanex.android.tv.settings.LanguageSelectionActivity;
import com.soltanex.android.tv.settings.LanguageSelectionFragment;
import com.soltanex.android.tv.settings.ManageSubscriptionActivity;
import com.soltanex.android.tv.settings.PrivacyWebViewActivity;
import com.soltanex.android.tv.termsandconditions.TermsActivity;

public abstract interface ActivityComponent
{
  /**
   * Provision method that returns the CompositeDisposable bound in this component's graph.
   * Subscriptions added to it can be cleared together through dispose or clear.
   */
  public abstract io.reactivex.disposables.CompositeDisposable getRouter();
  
  public abstract void inject(TermsActivity paramTermsActivity);
  
  public abstract void inject(BootstrapActivity paramBootstrapActivity);
  
  public abstract void inject(LanguageSelectionActivity paramLanguageSelectionActivity);
  
  public abstract void inject(PremiumActivity paramPremiumActivity);
  
  public abstract void inject(PremiumUnavailableActivity paramPremiumUnavailableActivity);
  
  public abstract void inject(WelcomeActivity paramWelcomeActivity);
  
  public abstract void inject(AgeGateActivity paramAgeGateActivity);
  
  public abstract void inject(ManageSubscriptionActivity paramManageSubscriptionActivity);
  
  public abstract void inject(PrivacyWebViewActivity paramPrivacyWebViewActivity);
  
  public abstract void inject(BoomAtvAccountOptionsActivity paramBoomAtvAccountOptionsActivity);
  
  /**
   * Fragments are injected by the same component as the activities, so they get bindings from the
   * same FragmentActivityModule and BootstrapModule instances.
   */
  public abstract void inject(BoomAcctOptionsFragment paramBoomAcctOptionsFragment);
  
  public abstract void inject(BoomTvPrivacyOptionsFragment paramBoomTvPrivacyOptionsFragment);
  
  public abstract void inject(LanguageSelectionFragment paramLanguageSelectionFragment);
}
