/*
 * Declares the comic book HTTP endpoints as a Retrofit interface, each call returning an RxJava
 * Single that emits one parsed response or an error. Series paths take a series UUID, and paged
 * listings take a page number. The offline metadata and download calls are authorised by a JWT
 * sent in the X-Auth-JWT header rather than in the path.
 */
package com.tortario.common.api.comics

import com.tortario.common.api.comics.model.ComicBook
import com.tortario.common.api.comics.model.ComicBookQuality
import com.tortario.common.api.comics.model.ComicIssueList
import com.tortario.common.api.comics.model.ComicSeries
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ComicApi {

    @GET("series/{series_uuid}/books/issue")
    fun getListOfIssues(@Path("series_uuid") seriesUuid: String, @Query("page") pageNumber: Int): Single<ComicIssueList>

    /**
     * Calls the same series path as the issue listing but ends in volume, and is parsed into the
     * same ComicIssueList type.
     */
    @GET("series/{series_uuid}/books/volume")
    fun getListOfVolumes(@Path("series_uuid") seriesUuid: String, @Query("page") pageNumber: Int): Single<ComicIssueList>

    @GET("book/{issue_id}")
    fun getIssue(@Path("issue_id") issueId: String): Single<ComicBook>

    @GET("book/offline_metadata_jwt/")
    fun getOfflineJwt(@Header("X-Auth-JWT") token: String): Single<String>

    /**
     * The ComicBookQuality value is turned into the quality query string by Retrofit's converters,
     * so the server must accept that text form.
     */
    @GET("book/download")
    fun getJWTDownload(@Query("quality") comicBookDownloadQuality: ComicBookQuality, @Header("X-Auth-JWT") jwtToken: String,
                       @Query("page") pageNumber: Int): Single<Any>

    @GET("series/{series_uuid}")
    fun getSeries(@Path("series_uuid") seriesUuid: String): Single<ComicSeries>

    /**
     * Retrofit leaves out a null query value, so passing null for startFromKey requests the
     * history from its start.
     */
    @GET("user/history/comic")
    fun getUserComicBookHistoryForSeries(@Query("series_uuid") seriesUuid: String,
                                         @Query("start_from") startFromKey: String?): Single<Any>

    /**
     * Hits the same history path as the series variant, but filters by content_uuid instead of
     * series_uuid.
     */
    @GET("user/history/comic")
    fun getUserComicBookHistory(@Query("content_uuid") contentUuid: String,
                                @Query("start_from") startFromKey: String?): Single<Any>
}
