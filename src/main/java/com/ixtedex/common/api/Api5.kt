/*
 * Declares the REST endpoints the app calls, for Retrofit to build an implementation at runtime:
 * each method maps one HTTP verb and path, and fills path segments, query parameters, headers,
 * form fields or a request body from its arguments. Every call returns an RxJava Single, so no
 * request is sent until it is subscribed, and each new subscription sends a new request. Most
 * paths are relative and resolve against the client's base URL. The forum list paths start with a
 * slash, so they resolve against the host root instead. The rights endpoints return a String, and
 * the manifest endpoints take a token string in the X-Auth-JWT header.
 */
package com.ixtedex.common.api

import com.ixtedex.common.models.api5.Api5Stream
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.api5.DeviceLoginResponse
import com.ixtedex.common.models.api5.ForumTagsResponse
import com.ixtedex.common.models.api5.MessageResponse
import com.ixtedex.common.models.api5.OfflineCheckoutResponse
import com.ixtedex.common.models.api5.ShortCodeResponse
import com.ixtedex.common.models.api5.Subtitle
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.tortario.common.api.api5.BookmarkedThread
import com.tortario.common.api.api5.BookmarkedThreadsResponse
import com.tortario.common.api.api5.BrowseResponse
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.CollectionResponse
import com.tortario.common.api.api5.Clip
import com.tortario.common.api.api5.ClipsCollection
import com.tortario.common.api.api5.CommunityBoardItemsResponse
import com.tortario.common.api.api5.ContainerCollection
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeList
import com.tortario.common.api.api5.ExperimentItem
import com.tortario.common.api.api5.ExperimentList
import com.tortario.common.api.api5.LikesResponse
import com.tortario.common.api.api5.MetadataCollection
import com.tortario.common.api.api5.MixedCollection
import com.tortario.common.api.api5.NextObject
import com.tortario.common.api.api5.SeasonsResponse
import com.tortario.common.api.api5.Series
import com.tortario.common.api.api5.UserSeries
import com.tortario.common.api.banner.BannerList
import com.tortario.common.api.comics.model.ComicBook
import com.tortario.common.api.history.VideoHistory
import com.tortario.common.api.history.VideoHistorySearchBody
import com.tortario.common.api.history.VideoHistorySearchResult
import com.tortario.common.api.history.consumenext.ConsumeNextItem
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api5 {
    @GET("device/link")
    fun getShortCode(): Single<ShortCodeResponse>

    /**
     * The Response wrapper makes a non-2xx reply arrive as a value that carries its status code
     * and headers, instead of failing the Single.
     */
    @POST("1/offline/checkout/{video_uuid}")
    fun checkoutDownload(@Path("video_uuid") videoUuid: String): Single<Response<OfflineCheckoutResponse>>

    /**
     * Without the Response wrapper, a non-2xx reply fails the Single with HttpException and the
     * headers are lost; the WithHeaders variant below calls the same path but keeps them.
     */
    @POST("1/offline/fail/{download_uuid}")
    fun failDownload(@Path("download_uuid") downloadUuid: String): Single<MessageResponse>

    @POST("1/offline/fail/{download_uuid}")
    fun failDownloadWithHeaders(@Path("download_uuid") downloadUuid: String): Single<Response<MessageResponse>>

    /**
     * Check-in follows the same split as fail: this variant errors on non-2xx, and the one below
     * returns the raw Response.
     */
    @POST("1/offline/checkin/{download_uuid}")
    fun checkinDownload(@Path("download_uuid") downloadUuid: String): Single<MessageResponse>

    @POST("1/offline/checkin/{download_uuid}")
    fun checkinDownloadWithHeaders(@Path("download_uuid") downloadUuid: String): Single<Response<MessageResponse>>

    /**
     * The template joins two path values with a dot, so seriesId 12 and episodeNumber 3 give
     * video/12.3/stream/. Both path values must be non-null when called, because Retrofit rejects
     * a null path value with IllegalArgumentException. Any null query argument is simply left out
     * of the URL.
     */
    @GET("video/{seriesId}.{episodeNumber}/stream/")
    fun getStreamUrl(@Path("seriesId") seriesId: Int?,
                     @Path("episodeNumber") episodeNumber: Int?,
                     @Query("cdn") cdn: String?,
                     @Query("drm") drm: String?,
                     @Query("st") streamType: String?,
                     @Query("subs") subs: String?): Single<Api5Stream>

    @GET("video/{guid}/subtitles/webvtt/")
    fun getSubtitles(@Path("guid") guid: String): Single<List<Subtitle>>

    /**
     * Sent as an application/x-www-form-urlencoded body with a single short_code field.
     */
    @FormUrlEncoded
    @POST("login/device")
    fun deviceLogin(@Field("short_code") shortCode: String): Single<DeviceLoginResponse>

    /**
     * If sort is left at its default of null, Retrofit omits the sort parameter and the server's
     * own ordering applies.
     */
    @GET("series/{series_id}/episodes")
    fun getSeriesEpisodeList(@Path("series_id") seriesId: Int,
                             @Query("page") pageNumber: Int,
                             @Query("page_size") pageSize: Int,
                             @Query("sort") sort: String? = null): Single<EpisodeList>

    @GET("series/{series_id}/seasons")
    fun getSeasonsForSeries(@Path("series_id") seriesId: Int): Single<SeasonsResponse>

    @GET("user/series/{series_id}")
    fun getUserSeries(@Path("series_id") seriesId: Int): Single<UserSeries>

    @GET("1/series/{series_id}")
    fun getSeries(@Path("series_id") seriesId: Int): Single<Series>

    /**
     * Hits the same URL as getUserSeries and parses the reply into the same type, so the two
     * methods return identical data.
     */
    @GET("user/series/{series_id}")
    fun getUserEpisodeInfo(@Path("series_id") seriesId: Int): Single<UserSeries>
    
    /**
     * Query parameters written into the path are sent as they stand, and parameters from arguments
     * are appended after them.
     */
    @GET("1/video_manifest_from_jwt?st=dash3&drm=widevine")
    fun getManifestWithJwtToken(@Header("X-Auth-JWT") token: String): Single<Api5Stream>

    @GET("1/video_manifest_from_jwt?st=dash3&cdn=cloudfront&drm=widevine")
    fun getManifestWithJwtTokenStream(@Header("X-Auth-JWT") token: String): Single<Api5Stream>

    /**
     * Only st comes from the caller, so streamType "dash3" yields
     * ...?cdn=cloudfront&drm=widevine&st=dash3.
     */
    @GET("1/video_manifest_from_jwt?cdn=cloudfront&drm=widevine")
    fun getManifestWithJwtTokenWithStreamType(@Query("st") streamType : String, @Header("X-Auth-JWT") token: String) : Single<Api5Stream>

    /**
     * Asks the same manifest endpoint for st=iframe with drm=default, using the same header token
     * as the playback manifests.
     */
    @GET("1/video_manifest_from_jwt?st=iframe&drm=default")
    fun getThumbnailsForStream(@Header("X-Auth-JWT") token: String): Single<Api5Stream>


    /**
     * The three rights lookups differ only in path prefix (episode, clip, comic), and each returns
     * the response body as a String.
     */
    @GET("1/rights/episode/{guid}")
    fun getJWTToken(@Path("guid") guid: String): Single<String>

    @GET("1/rights/clip/{guid}")
    fun getJWTTokenForClip(@Path("guid") guid: String): Single<String>

    @GET("2/clips/{clipUuid}")
    fun getClipWithUuid(@Path("clipUuid") clipUuid: String) : Single<Clip>

    @GET("1/rights/comic/{book-guid}")
    fun getJWTTokenForBook(@Path("book-guid") bookGuid: String): Single<String>

    @GET("1/cohort-experiments/")
    fun getExperiments(): Single<ExperimentList>

    @GET("1/experiment/{experiment_name}")
    fun getExperimentStatus(@Path("experiment_name") experimentName: String): Single<ExperimentItem>

    @GET("1/user/history/video/")
    fun getVideoHistoryForSeries(@Query("series_id") seriesId: Int): Single<List<VideoHistory>>

    @POST("1/user/history/search/")
    fun searchVideoHistoryForSeries(@Body seriesIds: VideoHistorySearchBody): Single<VideoHistorySearchResult>

    /**
     * The leading slash drops any path on the base URL. The page size goes in the query, and the
     * list of thread paths is serialized as the request body.
     */
    @POST("/api/muut/1/lists/")
    fun getBookmarkedThreadsFiltered(@Query("page_size") pageSize: Int,
                                     @Body threadPaths: List<String>): Single<BookmarkedThreadsResponse>

    @GET("/api/muut/1/lists/")
    fun getBookmarkedThreads(@Query("page") pageNumber: Int): Single<BookmarkedThreadsResponse>

    /**
     * Retrofit percent-encodes path values by default, so a slash inside postPath is escaped
     * rather than adding path segments.
     */
    @POST("/api/muut/1/lists/{postPath}/")
    fun bookmarkPost(@Path("postPath") postPath: String): Single<BookmarkedThread>

    @DELETE("/api/muut/1/lists/{postPath}/")
    fun deleteBookmarkPost(@Path("postPath") postPath: String): Single<BookmarkedThread>

    /**
     * All three segments come from the arguments, so this one method serves whatever action and
     * content type the caller passes.
     */
    @POST("user/{action}/{content_type}/{uuid}/")
    fun likeContent(@Path("action") action: String,
                    @Path("content_type") contentType: String,
                    @Path("uuid") uuid: String): Single<LikesResponse>

    @GET("user/likes/{content_type}/{uuid}")
    fun checkRateStatus(@Path("content_type") contentType: String,
                         @Path("uuid") uuid: String): Single<LikesResponse>

    @GET("user/history")
    fun getHistory(): Single<List<UserHistoryEpisode>>

    /**
     * The path collection-items/slug is also used by getMixedCollectionItems,
     * getContainerCollectionBySlug and getHomepageBannerWithSlug. The same reply is parsed into
     * whichever type the method declares.
     */
    @GET("1/collection-items/slug/{collectionSlug}")
    fun getCollectionItems(@Path("collectionSlug") collectionSlug: String,
                           @Query("page") pageNumber: Int): Single<ContainerCollection>

    @GET("consumer/{consumer_name}")
    fun getConsumerConfig(@Path("consumer_name") consumerName: String,
                          @Query("country_code") countryCode: String): Single<ConsumerConfig>

    /**
     * Retrofit matches the annotation name "flavor", not the Kotlin parameter name, when it fills
     * the path.
     */
    @GET("1/homepage/{flavor}")
    fun getHomepageCollectionWithFlavor(@Path("flavor") collectionSlug: String): Single<MixedCollection>

    @GET("1/collection-items/slug/{slug}")
    fun getMixedCollectionItems(@Path("slug") slug: String,
                                 @Query("page") pageNumber: Int): Single<MixedCollection>

    @GET("1/collections/slug/{slug}")
    fun getMetadataCollectionBySlug(@Path("slug") slug: String): Single<MetadataCollection>

    @GET("series/{series_id}/seasons/{season_number}")
    fun getSeason(@Path("series_id") seriesId: Int,
                  @Path("season_number") seasonNumber: Int,
                  @Query("page") pageNumber: Int): Single<EpisodeList>

    @GET("series/{series_id}/episodes/{episode_id}")
    fun getEpisode(@Path("series_id") seriesId: Int, @Path("episode_id") episodeId: Int): Single<Episode>

    /**
     * The three Int flags are sent as given, with no conversion.
     */
    @GET("2/user/consume_next")
    fun getConsumeNext(@Query("include_books") includeBooks: Int,
                        @Query("include_videos") includeVideos: Int,
                        @Query("include_collections") includeCollection: Int): Single<List<ConsumeNextItem>>

    @GET("episode/{episode_uuid}")
    fun getEpisodeWithUuid(@Path("episode_uuid") episodeUuid: String): Single<Episode>

    @GET("2/season/{seasonId}/clips")
    fun getSeasonClips(@Path("seasonId") seasonId: String): Single<ClipsCollection>

    /**
     * The placeholder named clipUuid is filled from the episodeUuid argument, and
     * clip_type=trailer is always included.
     */
    @GET("2/episode/{clipUuid}/clips?clip_type=trailer")
    fun getEpisodeClipTrailers(@Path("clipUuid") episodeUuid: String): Single<ClipsCollection>

    @GET("2/series/{seriesId}/clips")
    fun getSeriesClips(@Path("seriesId") seriesId: String): Single<ClipsCollection>

    @GET("2/comicseries/{seriesId}/book/{issueId}/clips")
    fun getComicClips(@Path("seriesId") seriesId: String, @Path("issueId") issueId: String): Single<ClipsCollection>

    /**
     * A null orderBy leaves out order_by, while page is always sent.
     */
    @GET("1/collections/meta/type/{collectionType}")
    fun getCollectionOfType(@Path("collectionType") collectionType: String,
                            @Query("page") pageNumber: Int,
                            @Query("order_by") orderBy: String?): Single<CollectionResponse>

    @GET("1/collections/{id}")
    fun getCollectionData(@Path("id") id: String): Single<CollectionData>

    @GET("1/collections/slug/{slug}")
    fun getCollectionBySlug(@Path("slug") id: String): Single<CollectionData>

    @GET("1/collection-items/slug/{collectionSlug}")
    fun getContainerCollectionBySlug(@Path("collectionSlug") id: String, @Query("page") pageNumber: Int): Single<ContainerCollection>

    @GET("1/collection-items/{id}")
    fun getContainerCollections(@Path("id") id: String, @Query("page") pageNumber: Int): Single<ContainerCollection>

    @GET("1/series")
    fun getPaginatedBrowseResultsOrderedBy(@Query("order_by") orderByField: String,
                                           @Query("page") pageNumber: Int): Single<BrowseResponse>

    /**
     * The collection variants wrap each result in NextObject, while the series and comic-series
     * variants return bare Episode or ComicBook lists.
     */
    @GET("2/collection/{containerUuid}/episode/{objectUuid}/next")
    fun getListOfNextEpisodesFromCollection(@Path("containerUuid") containerUuid: String,
                                            @Path("objectUuid") objectUuid: String): Single<List<NextObject<Episode>>>

    @GET("2/series/{containerUuid}/episode/{objectUuid}/next")
    fun getListOfNextEpisodesFromSeries(@Path("containerUuid") containerUuid: String,
                                            @Path("objectUuid") objectUuid: String): Single<List<Episode>>

    @GET("2/comicseries/{containerUuid}/book/{objectUuid}/next")
    fun getListOfNextBooksFromComicSeries(@Path("containerUuid") containerUuid: String,
                                        @Path("objectUuid") objectUuid: String): Single<List<ComicBook>>

    @GET("2/collection/{containerUuid}/book/{objectUuid}/next")
    fun getListOfNextBooksFromCollection(@Path("containerUuid") containerUuid: String,
                                         @Path("objectUuid") objectUuid: String): Single<List<NextObject<ComicBook>>>

    /**
     * Equivalent to getHomepageBannerWithSlug("homepage-banners"), with the slug fixed in the
     * path.
     */
    @GET("1/collection-items/slug/homepage-banners")
    fun getHomepageBanner(): Single<BannerList>

    @GET("1/collection-items/slug/{collectionSlug}")
    fun getHomepageBannerWithSlug(@Path("collectionSlug") collectionSlug: String): Single<BannerList>

    @GET("2/muut/tags/")
    fun getForumTags(): Single<ForumTagsResponse>

    /**
     * Reads the community-board-items slug through the shared collection-items path but parses the
     * reply into its own response type.
     */
    @GET("1/collection-items/slug/community-board-items")
    fun getCommunityBoardItems(): Single<CommunityBoardItemsResponse>
}
