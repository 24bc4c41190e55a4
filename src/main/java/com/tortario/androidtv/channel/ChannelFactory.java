/*
 * Builds a DefaultChannelInitializer from the Application that a Provider supplies. Both get() and
 * provide() go through the static createChannel, which asks the Provider for the Application at
 * call time. Each get() therefore yields a newly constructed initializer, and the factory keeps
 * none of them.
 */
package com.tortario.androidtv.channel;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChannelFactory implements Factory<DefaultChannelInitializer> {
  private final Provider<Application> applicationProvider;

  public ChannelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultChannelInitializer get() {
    return provide();
  }

  public DefaultChannelInitializer provide() {
    return createChannel(applicationProvider);
  }

  public static DefaultChannelInitializer createChannel(Provider<Application> applicationProvider) {
    return new DefaultChannelInitializer(applicationProvider.get());
  }

  public static ChannelFactory newInstance(Provider<Application> applicationProvider) {
    return new ChannelFactory(applicationProvider);
  }
}
