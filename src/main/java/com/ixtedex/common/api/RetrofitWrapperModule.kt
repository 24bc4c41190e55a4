/*
 * Binds RestService to a fresh RetrofitWrapperImpl on each unscoped provision.
 */
package com.ixtedex.common.api

import dagger.Module
import dagger.Provides

@Module
class RetrofitWrapperModule {
    @Provides
    fun provideRetrofitWrapper(): RestService {
        return RetrofitWrapperImpl()
    }
}
