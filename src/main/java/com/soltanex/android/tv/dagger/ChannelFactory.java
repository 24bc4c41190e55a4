/*
 * Supplies DefaultChannelConfig from BoomTvModule.provideDefaultChannelConfig. get, both create
 * methods and provideChannel form one chain that calls the module again on every request.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.androidtv.channel.DefaultChannelConfig;

public final class ChannelFactory
    implements Factory<DefaultChannelConfig>
{
  private final BoomTvModule module;

  public ChannelFactory(BoomTvModule module) {
    this.module = module;
  }

  
  @Override
  public DefaultChannelConfig get()
  {
    return create();
  }
  
  public DefaultChannelConfig create()
  {
    return create(module);
  }
  
  public static DefaultChannelConfig create(BoomTvModule paramBoomTvModule)
  {
    return provideChannel(paramBoomTvModule);
  }
  
  public static DefaultChannelConfig provideChannel(BoomTvModule paramBoomTvModule)
  {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(paramBoomTvModule.provideDefaultChannelConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
