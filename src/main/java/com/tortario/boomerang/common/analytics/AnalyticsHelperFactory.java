/*
 * Dagger factory that returns a new ReferralHelper on every get() call. It holds no providers, so
 * create() hands out one shared static instance instead of allocating a factory.
 */
package com.tortario.boomerang.common.analytics;

import dagger.internal.Factory;

public final class AnalyticsHelperFactory implements Factory<ReferralHelper> {
  private static final AnalyticsHelperFactory INSTANCE = new AnalyticsHelperFactory();

  @Override
  public ReferralHelper get() {
    return provideInstance();
  }

  public static ReferralHelper provideInstance() {
    return new ReferralHelper();
  }

  public static AnalyticsHelperFactory create() {
    return INSTANCE;
  }
}
