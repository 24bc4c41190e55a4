/*
 * Binds LoginDetailsConfig to LoginDetailsConfigImpl, which Dagger must obtain from the graph.
 */
package com.soltanex.android.tv.login

import com.tortario.androidtv.account.login.LoginDetailsConfig
import dagger.Module
import dagger.Provides

@Module
class LoginDetailsModule {

    @Provides fun providesLoginDetailConfig(impl: LoginDetailsConfigImpl) : LoginDetailsConfig {
        return impl
    }

}
