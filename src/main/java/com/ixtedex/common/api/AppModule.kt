/*
 * Assembles the OkHttp client and the Retrofit services. Most services take a shared builder, set
 * a base URL under AppConfig.getBaseUrl(), and go through RestService.wrapApi. Api5 gets a fresh
 * builder with the RxJava2 call adapter, and ClaimApi skips wrapApi. The search host's URL comes
 * from BuildConfig.SERVER_URL instead.
 */
package com.ixtedex.common.api

import com.boomerang.androidtv.BuildConfig
import com.google.gson.Gson
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.environment.Environment
import com.ixtedex.common.session.UserSessionManager
import com.tortario.common.api.agreements.AgreementsApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP client and the REST APIs, each under its path of the configured server
 * (AppConfig.getBaseUrl(), e.g. "<base>/api/5/").
 */
class AppModule {

    /**
     * Interceptors are added in the collection's iteration order, which is the order each request
     * passes through them.
     */
    fun provideOkHttpClient(interceptors: Collection<Interceptor>): OkHttpClient =
            OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()

    /**
     * Built from the config's consumer key, the session manager and the build's version code.
     */
    fun provideIxteDexInterceptor(appConfig: AppConfig, userSessionManager: UserSessionManager) =
            IxteDexInterceptor(appConfig.consumerKey, userSessionManager, appConfig.consumerKey, BuildConfig.VERSION_CODE)

    fun provideApi5(okHttpClient: OkHttpClient, gson: Gson, restService: RestService, appConfig: AppConfig): Api5 =
            restService.wrapApi(Api5::class.java, Retrofit.Builder()
                    .baseUrl("${appConfig.getBaseUrl()}/api/5/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Api5::class.java))

    /**
     * Not passed through wrapApi, and the client and converters are whatever the shared builder
     * already holds.
     */
    fun provideClaimApi(builder: Retrofit.Builder, appConfig: AppConfig): ClaimApi =
            builder.baseUrl("${appConfig.getBaseUrl()}/api/").build().create(ClaimApi::class.java)

    /**
     * Version 1 of the premium API, at "<base>/api/premium/1/", reading JSON with apiClient's
     * Gson.
     */
    fun providePremiumApi(builder: Retrofit.Builder, restService: RestService, appConfig: AppConfig,
                          okHttpClient: OkHttpClient, apiClient: ApiClient): PremiumApi =
            restService.wrapApi(PremiumApi::class.java, premiumBuilder(builder, "${appConfig.getBaseUrl()}/api/premium/1/", okHttpClient, apiClient)
                    .build().create(PremiumApi::class.java))

    fun providePremiumApiV2(builder: Retrofit.Builder, restService: RestService, appConfig: AppConfig,
                            okHttpClient: OkHttpClient, apiClient: ApiClient): PremiumApiV2 =
            restService.wrapApi(PremiumApiV2::class.java, premiumBuilder(builder, "${appConfig.getBaseUrl()}/api/premium/2/", okHttpClient, apiClient)
                    .build().create(PremiumApiV2::class.java))

    /**
     * Uses the builder's existing client and converters; only the base URL is set here.
     */
    fun provideAgreementsApi(builder: Retrofit.Builder, restService: RestService, appConfig: AppConfig): AgreementsApi =
            restService.wrapApi(AgreementsApi::class.java, builder.baseUrl("${appConfig.getBaseUrl()}/api/agreements/")
                    .build().create(AgreementsApi::class.java))

    /**
     * The search host gets the shared interceptors except the one that adds the consumer key and
     * the user's session token.
     */
    fun provideSwiftypeApi(builder: Retrofit.Builder, restService: RestService, interceptors: Collection<Interceptor>,
                           ixteDexInterceptor: IxteDexInterceptor, environment: Environment): SwiftypeApi =
            restService.wrapApi(SwiftypeApi::class.java, builder
                    .baseUrl("${BuildConfig.SERVER_URL.trimEnd('/')}/swiftype/api/v1/")
                    .client(provideOkHttpClient(interceptors.filter { it !== ixteDexInterceptor }))
                    .build().create(SwiftypeApi::class.java))

    /**
     * Changes the builder it is given in place, so the base URL, client and added converter stay
     * on it for whoever builds from it next; Retrofit asks converters in the order they were
     * added.
     */
    private fun premiumBuilder(builder: Retrofit.Builder, baseUrl: String, okHttpClient: OkHttpClient, apiClient: ApiClient) =
            builder.baseUrl(baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(apiClient.gson))
}
