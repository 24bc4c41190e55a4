/*
 * Builds a new ManagedProductConsumer on each get() from a single PremiumApi provider. get(),
 * provide() and provideInstance form one call chain, and create() is the static constructor.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;

import com.ixtedex.common.api.PremiumApi;

import javax.inject.Provider;

public final class PremiumHelperFactory implements Factory<ManagedProductConsumer> {
  private final Provider<PremiumApi> premiumApi;

  public PremiumHelperFactory(Provider<PremiumApi> premiumApi) {  
    this.premiumApi = premiumApi;
  }

  @Override
  public ManagedProductConsumer get() {  
    return provide();
  }

  public ManagedProductConsumer provide() {
    return provideInstance(premiumApi);
  }

  public static ManagedProductConsumer provideInstance(Provider<PremiumApi> premiumApi) {
    // The PremiumApi is resolved here, when the consumer is built, not when the factory is
    // created.
    return new ManagedProductConsumer(premiumApi.get());
  }

  public static PremiumHelperFactory create(Provider<PremiumApi> premiumApi) {  
    return new PremiumHelperFactory(premiumApi);
  }
}
