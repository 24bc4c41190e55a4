/*
 * Retrofit interface with one call that POSTs a VideoLogRequest body to log/, relative to the base
 * URL, and returns an RxJava Single of SimpleResponse.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.models.api5.SimpleResponse;
import com.ixtedex.video.logging.store.VideoLogRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Single;

public interface VideoApi {

    @POST("log/")
    Single<SimpleResponse> logVideoEvent(@Body VideoLogRequest body);

}
