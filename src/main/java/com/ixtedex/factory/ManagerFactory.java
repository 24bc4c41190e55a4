/*
 * Builds a SmartLockHelper from a FragmentActivity and a LifecyclePublisher, each pulled from its
 * provider only when get() runs. The activity provider is held in the field named manager and the
 * publisher provider in helper. Only their types decide what is passed to the constructor.
 */
package com.ixtedex.factory;

import androidx.fragment.app.FragmentActivity;

import com.ixtedex.common.activity.LifecyclePublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<SmartLockHelper> {
  private final Provider<FragmentActivity> manager;
  private final Provider<LifecyclePublisher> helper;

  public ManagerFactory(Provider<FragmentActivity> manager, Provider<LifecyclePublisher> helper) {  
    this.manager = manager;
    this.helper = helper;
  }

  @Override
  public SmartLockHelper get() {  
    return provide();
  }

  public SmartLockHelper provide() {
    return provideInstance(manager, helper);
  }

  public static SmartLockHelper provideInstance(Provider<FragmentActivity> manager, Provider<LifecyclePublisher> helper) {
    // Each call creates a new SmartLockHelper, passing the activity first and the publisher second
    // to match the constructor order.
    return new SmartLockHelper(manager.get(), helper.get());
  }

  public static ManagerFactory create(Provider<FragmentActivity> manager, Provider<LifecyclePublisher> helper) {  
    return new ManagerFactory(manager, helper);
  }
}
