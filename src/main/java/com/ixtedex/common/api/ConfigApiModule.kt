/*
 * Dagger module that assembles the interceptor collection and a Retrofit builder set up with Gson
 * and both RxJava 1 and RxJava 2 call adapters. Interceptors keep this order: IxteDex, geo error,
 * the Cerberus header one outside production, then any extra interceptors passed to the
 * constructor.
 */
package com.ixtedex.common.api

import com.ixtedex.common.application.AppConfig
import com.google.gson.Gson
import com.tortario.common.interceptor.GeoErrorInterceptor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

@Module
class ConfigApiModule(private val additionalNetworkInterceptors: List<Interceptor> = emptyList()) {
    @Provides
    fun provideInterceptors(appConfig: AppConfig, ixteDexInterceptor: IxteDexInterceptor, cerberusHeaderInterceptor: Lazy<CerberusHeaderInterceptor>, geoErrorInterceptor: GeoErrorInterceptor): Collection<Interceptor> {

        val interceptorList = ArrayList<Interceptor>()

        interceptorList.addAll(listOf(ixteDexInterceptor, geoErrorInterceptor))


        // The comparison ignores case because of the Locale.ROOT uppercasing, so "production" also
        // skips it. Lazy creates the Cerberus interceptor only on this branch.
        if (!appConfig.getEnvironment().toUpperCase(Locale.ROOT).equals("PRODUCTION")) {
            //Removed on production
            interceptorList.add(cerberusHeaderInterceptor.get())
        }

        interceptorList.addAll(additionalNetworkInterceptors)
        return interceptorList
    }

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder {
        // With both adapter factories, services can declare RxJava 1 or RxJava 2 return types. A
        // base URL must still be set before build().
        return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
    }
}
