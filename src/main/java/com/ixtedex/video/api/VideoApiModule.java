/*
 * Builds VideoApi with Retrofit against the configured base URL plus /api/5/, then lets
 * RestService wrap the created proxy.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.api.RestService;
import com.ixtedex.common.application.AppConfig;

import retrofit2.Retrofit;

public class VideoApiModule {

    VideoApi provideVideoApi(Retrofit.Builder builder, RestService restService, AppConfig appConfig) {
        // The suffix ends in a slash, which Retrofit requires of a base URL that has path
        // segments. baseUrl also sets the builder that was passed in.
        return restService.wrapApi(VideoApi.class, builder.baseUrl(String.format("%s%s", appConfig.getBaseUrl(), "/api/5/"))
                .build().create(VideoApi.class));
    }

}
