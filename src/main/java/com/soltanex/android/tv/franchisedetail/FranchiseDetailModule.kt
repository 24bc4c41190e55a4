/*
 * Binds the franchise details config interface to FranchiseDetailConfigImpl, so requests for the
 * interface receive the implementation.
 */
package com.soltanex.android.tv.franchisedetail

import com.tortario.androidtv.franchise.FranchiseDetailsConfig
import dagger.Module
import dagger.Provides

@Module
class FranchiseDetailModule {

    @Provides
    fun providesFranchiseDetailConfig(impl: FranchiseDetailConfigImpl): FranchiseDetailsConfig {
        return impl
    }
}
