/*
 * Builds BillingFlow objects for Dagger's Factory contract by holding six providers and resolving
 * them only when an instance is requested. get() delegates to provide(), which passes the stored
 * providers to the static provideInstance, so every path ends in the same constructor call.
 * create() is the static way to wire the factory, and provideInstance can also be called directly
 * with any providers of the right types.
 */
package com.ixtedex.billing;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;

import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

public final class BillingFlowFactory implements Factory<BillingFlow> {
  /**
   * The providers are stored unresolved and nothing is fetched at construction time, so a
   * dependency is only needed once get() runs.
   */
  private final Provider<Resources> resources;
  private final Provider<Activity> activity;
  private final Provider<UserSessionManager> sessionProvider;
  private final Provider<BillingRepository> repositoryProvider;
  private final Provider<BillingInfo> billingInfoProvider;
  private final Provider<ManagedProductConsumer> helperProvider;

  public BillingFlowFactory(
      Provider<Resources> resources,
      Provider<Activity> activity,
      Provider<UserSessionManager> sessionProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<BillingInfo> billingInfoProvider,
      Provider<ManagedProductConsumer> helperProvider) {  
    this.resources = resources;
    this.activity = activity;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingInfoProvider = billingInfoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BillingFlow get() {  
    return provide();
  }

  public BillingFlow provide() {
    return provideInstance(resources, activity, sessionProvider, repositoryProvider, billingInfoProvider, helperProvider);
  }

  public static BillingFlow provideInstance(
      Provider<Resources> resources,
      Provider<Activity> activity,
      Provider<UserSessionManager> sessionProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<BillingInfo> billingInfoProvider,
      Provider<ManagedProductConsumer> helperProvider) {
    // Each call resolves all six providers in argument order and constructs a fresh BillingFlow.
    // Whether the dependencies themselves are shared depends on how those providers are bound.
    return new BillingFlow(resources.get(), activity.get(), sessionProvider.get(), repositoryProvider.get(), billingInfoProvider.get(), helperProvider.get());
  }

  public static BillingFlowFactory create(
      Provider<Resources> resources,
      Provider<Activity> activity,
      Provider<UserSessionManager> sessionProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<BillingInfo> billingInfoProvider,
      Provider<ManagedProductConsumer> helperProvider) {  
    return new BillingFlowFactory(resources, activity, sessionProvider, repositoryProvider, billingInfoProvider, helperProvider);
  }
}
