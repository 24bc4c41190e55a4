/*
 * Dagger factory for DesktopAuthenticationViewModel. It keeps a Resources provider and an
 * Environment provider. get goes through createStrings to newInstance, which reads each provider
 * once and constructs a view model with the resources first and the environment second.
 */
package com.tortario.androidtv.account.desktop;

import android.content.res.Resources;

import com.ixtedex.common.environment.Environment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DesktopAuthenticationStringsFactory implements Factory<DesktopAuthenticationViewModel> {
   private final Provider<Environment> errorReporterProvider;
   private final Provider<Resources> resourcesProvider;

   /**
    * The argument order is resources then environment, the reverse of the field declarations.
    */
   public DesktopAuthenticationStringsFactory(Provider<Resources> resourcesProvider, Provider<Environment> errorReporterProvider) {
      this.resourcesProvider = resourcesProvider;
      this.errorReporterProvider = errorReporterProvider;
   }

   public static DesktopAuthenticationStringsFactory create(Provider<Resources> resourcesProvider, Provider<Environment> errorReporterProvider) {
      return new DesktopAuthenticationStringsFactory(resourcesProvider, errorReporterProvider);
   }

   public static DesktopAuthenticationViewModel newInstance(Provider<Resources> resourcesProvider, Provider<Environment> errorReporterProvider) {
      return new DesktopAuthenticationViewModel(resourcesProvider.get(), errorReporterProvider.get());
   }

   public DesktopAuthenticationViewModel createStrings() {
      return newInstance(this.resourcesProvider, this.errorReporterProvider);
   }

   /**
    * No instance is kept, so each get returns a separate view model.
    */
   @Override
   public DesktopAuthenticationViewModel get() {
      return this.createStrings();
   }
}
