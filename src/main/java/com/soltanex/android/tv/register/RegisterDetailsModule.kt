/*
 * Dagger module that binds the RegisterDetailsConfig interface to the injected
 * RegisterDetailsConfigImpl instance.
 */
package com.soltanex.android.tv.register

import com.tortario.androidtv.account.register.RegisterDetailsConfig
import dagger.Module
import dagger.Provides

@Module
class RegisterDetailsModule {

    @Provides
    fun providesRegisterDetailConfig(impl: RegisterDetailsConfigImpl): RegisterDetailsConfig {
        return impl
    }
}
