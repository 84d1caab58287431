/*
 * Declares the Retrofit HTTP API: each method maps to a relative path from NetworkUrls and returns
 * an RxJava Single, or in one case an Observable, that wraps Retrofit's Response. Because the body
 * is wrapped in Response, non-2xx statuses still arrive as success, so callers must check
 * isSuccessful and handle a null body; only transport or parsing failures reach onError. Some
 * methods take their path from the caller through @Url or fill {id}-style placeholders through
 * @Path. Others use a path that already carries a fixed query string, and their @Query and
 * @QueryMap values are appended after it.
 */
package com.dorrovel.model.network

import com.norvirex.model.entites.settings.SettingsEntity
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.model.entites.AccountEntity
import com.dorrovel.model.entites.CastEntity
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ContentRatingResponse
import com.dorrovel.model.entites.EpgEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.MpaaEntity
import com.dorrovel.model.entites.NextEpisodeInfoEntity
import com.dorrovel.model.entites.PhotoEntity
import com.dorrovel.model.entites.PrivacyPolicyEntity
import com.dorrovel.model.entites.ProfileEntity
import com.dorrovel.model.entites.VideoStreamEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockListEntity
import com.dorrovel.model.entites.request.BlockResponseEntity
import com.dorrovel.model.entites.request.SetEntity
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiRequestService {

    /**
     * All six values travel in the form-encoded body as email, password, fcm_token,
     * uniq_device_id, device_type and device_os, and the reply parses into AccountEntity.
     */
    @POST(NetworkUrls.SIGN_IN)
    @FormUrlEncoded
    fun signIn(
        @Field("email") email: String,
        @Field("password") pass: String,
        @Field("fcm_token") fcmToken: String,
        @Field("uniq_device_id") deviceId: String,
        @Field("device_type") deviceType: String,
        @Field("device_os") deviceOS: String
    ): Single<Response<AccountEntity>>

    @GET(NetworkUrls.HOME)
    fun getHome(): Single<Response<BlockResponseEntity>>

    /**
     * The given url replaces the annotation path: a relative value resolves against the base URL,
     * and an absolute one is used as it is.
     */
    @GET
    fun getBlocksByUrl(@Url url: String): Single<Response<BlockResponseEntity>>

    @GET
    fun getPrograms(@Url url: String?): Single<Response<BlockResponseEntity>>

    @GET
    fun getEpisodesBySeason(@Url url: String?): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.LIVE_CHANNELS)
    fun getLiveChannels(): Single<Response<ArrayList<ChannelEntity>>>

    @GET(NetworkUrls.CHANNEL_INFO)
    fun getChannelsInfo(@Path(value = "id") id: String?): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.GRID)
    fun getEpg(@Query("ts_start") startTime: Long): Single<Response<EpgEntity>>

    @GET(NetworkUrls.PROGRAMS)
    fun getPrograms(): Single<Response<BlockResponseEntity>>

    /**
     * Uses the same path as the no-argument overload; each map entry becomes an extra query
     * parameter after the fixed content_type=program.
     */
    @GET(NetworkUrls.PROGRAMS)
    fun getPrograms(@QueryMap qm: Map<String, String>): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.SERIES)
    fun getSeries(): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.PODCASTS)
    fun getPodcasts(): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.SERIES)
    fun getSeries(@QueryMap qm: Map<String, String>): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.CONTINUE_WATCHING)
    fun loadContinueWatching(@Query("page") pageIndex: Int): Single<Response<BlockListEntity>>

    @POST(NetworkUrls.LOGOUT)
    fun logout(): Single<Response<ResponseBody>>

    @GET(NetworkUrls.GET_ACCOUNT)
    fun getAccount(): Single<Response<AccountDataEntity>>

    /**
     * This POST has no body, so email, firstName and lastName all go into the URL query string.
     */
    @POST(NetworkUrls.UPDATE_ACCOUNT)
    fun updateAccount(
        @Query("email")email:String,
        @Query("firstName")firstName:String,
        @Query("lastName")lastName:String): Single<Response<ResponseBody>>

    /**
     * Kotlin callers that omit fields or relations send the defaults shown, and the raw
     * ResponseBody is left for the caller to parse.
     */
    @GET(NetworkUrls.LABELS)
    fun getLabels(
        @Query("id") id: String,
        @Query("fields[labels]") fields: String = "titles,images,position",
        @Query("relations") relations: String = "labels"
    ): Single<Response<ResponseBody>>

    /**
     * A null actors list leaves the parameter out; otherwise each id becomes its own pair, so [3,
     * 7] sends actors=3&actors=7.
     */
    @GET(NetworkUrls.PROJECT)
    fun searchProjects(
        @Query("like") like: String,
        @Query("actors") actors: List<Int>? = null
    ): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.GENRES)
    fun getGenres(@Query("content_type") contentType: String): Single<Response<ArrayList<GenreEntity>>>

    @GET(NetworkUrls.PROGRAMS_BY_GENRE)
    fun getProgramsByGenre(@QueryMap qm: Map<String, String>): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.SERIES_BY_GENRE)
    fun getSeriesByGenre(@QueryMap qm: Map<String, String>): Single<Response<BlockResponseEntity>>

    /**
     * A null episodes, projects or relatedprojects argument is dropped from the query, so only the
     * non-null toggles reach the server.
     */
    @GET(NetworkUrls.SEARCH_BLOCKS)
    fun search(
        @Query("like") like: String,
        @Query("page") page: Int,
        @Query("episodes") episodes: Int?,
        @Query("projects") projects: Int?,
        @Query("relatedprojects") relatedprojects: Int?
    ): Single<Response<ArrayList<BlockEntity>>>

    @GET(NetworkUrls.PROJECT_ITEM)
    fun getProjectItem(@Path(value = "id") id: String?): Single<Response<BlockListEntity>>

    /**
     * Resolves to the same project/{…} path as getProjectItem, but the reply is parsed as
     * BlockResponseEntity instead of BlockListEntity.
     */
    @GET(NetworkUrls.GET_PROJECT_SEASONS)
    fun getProjectSeasons(@Path(value = "project_id") projectId:String?):Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.SETTINGS)
    fun getSettings(): Single<Response<SettingsEntity>>

    /**
     * The caller builds the whole body, for example a multipart form, and its content type travels
     * with the RequestBody.
     */
    @POST(NetworkUrls.GALLERY_UPLOAD)
    fun uploadFile(
        @Body request: RequestBody
    ): Single<Response<List<PhotoEntity>>>

    /**
     * With no argument, ipp is Int.MAX_VALUE (2147483647), which asks for every favorite in a
     * single page.
     */
    @GET(NetworkUrls.FAVORITES)
    fun loadFavorites(@Query("ipp")ipp:Int = Int.MAX_VALUE): Single<Response<BlockListEntity>>

    /**
     * Favorites are added and removed with GET requests, and a null program id drops the query
     * parameter.
     */
    @GET(NetworkUrls.FAVORITE_ADD)
    fun addToFavorite(@Query("program")projectId:String?):Single<Response<ResponseBody>>

    @GET(NetworkUrls.FAVORITE_REMOVE)
    fun removeFromFavorite(@Query("program")projectId:String?):Single<Response<ResponseBody>>

    /**
     * The type, item and rate values go in the form body, and the reply parses into
     * ContentRatingResponse.
     */
    @FormUrlEncoded
    @POST(NetworkUrls.SET_CONTENT_RATING)
    fun setContentRating(@Field("type") contentType:String,@Field("item")itemId:String,@Field("rate")rate:String):Single<Response<ContentRatingResponse>>

    @FormUrlEncoded
    @POST(NetworkUrls.UNSET_CONTENT_RATING)
    fun unsetContentRating(@Field("type") contentType:String,@Field("item")itemId:String):Single<Response<ContentRatingResponse>>

    /**
     * {type} fills the path while items goes in the query, and the body is returned unparsed.
     */
    @GET(NetworkUrls.RATING_ITEMS)
    fun getContentRating(@Path("type")contentType:String,@Query("items")itemId:String):Single<Response<ResponseBody>>

    /**
     * Callers that omit the last two arguments send prevnext=1 and ipp=10.
     */
    @GET(NetworkUrls.NEXT_EPISODE_INFO)
    fun getNextEpisodeInfo(@Path(value = "id") id:String?,@Query("prevnext")prevNext:Int = 1,@Query("ipp")ipp:Int = 10): Single<Response<NextEpisodeInfoEntity>>

    @GET(NetworkUrls.PLAYER_STREAM_INFO)
    fun getVideoStreamInfo(@Path(value = "id") episodeId:String?):Single<Response<VideoStreamEntity>>

    /**
     * Hits the same endpoint as getVideoStreamInfo, but as an Observable that emits one response
     * and then completes.
     */
    @GET(NetworkUrls.PLAYER_STREAM_INFO)
    fun getVideoStreamInfoHome(@Path(value = "id") episodeId:String?):Observable<Response<VideoStreamEntity>>

    /**
     * The video id and the seconds count travel in the query string of a POST that has no body.
     */
    @POST(NetworkUrls.VIDEO_WATCH)
    fun saveVideoProgress(@Query("video_id")id:String,@Query("seconds")seconds:Int):Single<Response<ResponseBody>>

    /**
     * Shares the VIDEO path with getSeasonVideos and filters by program and type; ipp defaults to
     * 100.
     */
    @GET(NetworkUrls.VIDEO)
    fun getPromosOrTrailers(
        @Query("program")programId:String,
        @Query("type")type:String,
        @Query("ipp")ipp:Int? = 100
    ): Single<Response<BlockResponseEntity>>

    /**
     * A null page or type is left out of the query, so the season filter alone is sent by default.
     */
    @GET(NetworkUrls.VIDEO)
    fun getSeasonVideos(
        @Query("season")seasonId:String,
        @Query("page")page:Int? = null,
        @Query("type")type:String? = null
    ): Single<Response<BlockResponseEntity>>

    @GET(NetworkUrls.PROJECT_CAST)
    fun getProjectCast(@Query("program")programId:String):Single<Response<CastEntity>>

    /**
     * Shares the member/info/set endpoint with updateAccount; the passwords go as form fields in
     * the request body, not the URL, and the response parses as SetEntity.
     */
    @POST(NetworkUrls.UPDATE_ACCOUNT)
    @FormUrlEncoded
    fun changePass(
        @Field("pass_old")passOld:String,
        @Field("pass_new")passNew:String,
        @Field("pass_confirm")passConfirm:String
    ): Single<Response<SetEntity>>

    @GET(NetworkUrls.PRIVACY_POLICY)
    fun getPrivacyPolicy():Single<Response<PrivacyPolicyEntity>>

    @GET(NetworkUrls.MPAA)
    fun getMpaa():Single<Response<List<MpaaEntity>>>

    @GET(NetworkUrls.MEMBER_PROFILES)
    fun getProfiles():Single<Response<List<ProfileEntity>>>

    /**
     * The profile id fills {id}, and the POST carries no body.
     */
    @POST(NetworkUrls.MEMBER_PROFILE_DELETE)
    fun deleteProfile(@Path("id")profileId:String):Single<Response<ResponseBody>>

    /**
     * The title, logo and age_rating values go in the query string; updateProfile sends the same
     * three and also fills {id}.
     */
    @POST(NetworkUrls.MEMBER_PROFILES)
    fun createProfile(
        @Query("title")title:String,
        @Query("logo")logo:String,
        @Query("age_rating")ageRating:Int
    ):Single<Response<ResponseBody>>

    @POST(NetworkUrls.MEMBER_PROFILE_UPDATE)
    fun updateProfile(
        @Path("id")profileId:String,
        @Query("title")title:String,
        @Query("logo")logo:String,
        @Query("age_rating")ageRating:Int
    ):Single<Response<ResponseBody>>

}
