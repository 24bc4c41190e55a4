/*
 * Binds the AccountDetailsConfig interface to AccountDetailsConfigImpl, so every injection request
 * for it receives that implementation.
 */
package com.soltanex.android.tv.settings

import com.tortario.androidtv.account.AccountDetailsConfig
import dagger.Module
import dagger.Provides

@Module
class AccountDetailsModule {

    @Provides
    fun providesAccountDetailConfig(impl: AccountDetailsConfigImpl): AccountDetailsConfig = impl
}
