/*
 * Application-level component that injects App and creates the activity component, which takes
 * both modules for each activity.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.App;
import com.ixtedex.common.activity.FragmentActivityModule;
import com.tortario.androidtv.injection.TvAppComponent;

public abstract interface AppComponent
  extends TvAppComponent
{
  public abstract void inject(App paramApp);
  
  public abstract ActivityComponent createActivityComponent(FragmentActivityModule paramFragmentActivityModule, BootstrapModule paramBootstrapModule);
}
