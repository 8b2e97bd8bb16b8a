/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which ApiProvider turns
 * into an implementation backed by a Gson converter and an RxJava2 call adapter. Each method
 * returns an RxJava Observable, Single or Flowable that sends its request only when subscribed.
 * Most responses are wrapped in ApiResponse, while several endpoints return a bare entity or list
 * that must match the declared type at the top level. Query, form, multipart and JSON-body calls
 * all go through the same OkHttp client, so they share its cookies and User-Agent header.
 */
package api

import app.bracket.Bracket
import app.entity.ActiveStreamEntity
import app.entity.AdsEntity
import app.entity.BaseEntity
import app.entity.ChatEntity
import app.entity.FavoritesEntity
import app.entity.FeedCommentsEntity
import app.entity.FeedbackEntity
import app.entity.GeoEntity
import app.entity.MatchEntity
import app.entity.PlayerEntity
import app.entity.PollVotedOnWebEntity
import app.entity.ResetEntity
import app.entity.ResultEntity
import app.entity.SendPollEntity
import app.entity.SubscribeEntity
import app.entity.TagIdEntity
import app.entity.TeamEntity
import app.entity.TestRateEntity
import app.entity.TourneyEntity
import app.entity.UnsubscribeAllEntity
import app.entity.UserEntity
import app.model.SettingModel
import app.response.AbuseResult
import app.series.ui.SeriesEntity
import calendar.CalendarEntity
import cyber.ru.App
import cyber.ru.net.response.ApiResponse
import cyber.ru.odd.OddLineEntity
import feedback.FileEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap
import okhttp3.MultipartBody
import rating.RatingEntity
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import io.reactivex.Flowable as e_2
import io.reactivex.Single as r_2
import io.reactivex.Observable as l_2

interface Api {

    /**
     * Retrofit keeps the fixed types list written in the path and appends count, tag_id and
     * from_time after it.
     */
    @GET("/stat/export/mobile/tag_lenta.json?types=news,article,blog,video,poll")
    fun getTagFeed(
        @Query("count") count: Int,
        @Query("tag_id") tagId: Int,
        @Query("from_time") fromTime: Long
    ): l_2<ApiResponse<List<BaseEntity>>>

    @GET("/stat/export/cyber/v2/tags_search.json")
    fun searchTags(
        @Query("type") types: String
    ): r_2<ApiResponse<List<FavoritesEntity>>>

    @GET("/stat/export/cyber/dota/v2/seria_info.json")
    fun getSeriesInfo(
        @Query("id") matchId: Int
    ): l_2<ApiResponse<SeriesEntity>>

    /**
     * A null matchId makes Retrofit leave the id parameter out of the query string entirely rather
     * than send an empty value.
     */
    @GET("/stat/export/cyber/dota/v2/match_info.json")
    fun getMatchInfo(
        @Query("id") matchId: Long?
    ): l_2<ApiResponse<MatchEntity>>

    @GET("/stat/export/cyber/dota/v2/tournament_info.json")
    fun getTournamentInfo(
        @Query("id") tourId: Int,
        @Query("tag_id") tag_id: Int
    ): l_2<ApiResponse<TourneyEntity>>

    @GET("/stat/export/cyber/dota/v2/team_info.json")
    fun getTeamInfo(
        @Query("id") teamId: Int,
        @Query("tag_id") tag_id: Int
    ): l_2<ApiResponse<TeamEntity>>

    @GET("/stat/export/cyber/dota/v2/player_info.json")
    fun getPlayerInfo(
        @Query("id") playerId: Int,
        @Query("tag_id") tag_id: Int
    ): l_2<ApiResponse<PlayerEntity>>

    /**
     * Returns TagIdEntity without the ApiResponse wrapper, so the response body must have that
     * shape at its top level.
     */
    @GET("/hru_get_url/?domain=cyber&type=tag")
    fun getTagUrl(
        @Query("id") id: String
    ): l_2<TagIdEntity>

    /**
     * Every map entry becomes a query parameter, and Retrofit rejects a null value with
     * IllegalArgumentException when the request is built, so entries with null values must be
     * removed before the call.
     */
    @GET("/stat/export/cyber/dota/v2/series_list.json")
    fun getSeriesList(
        @QueryMap params: HashMap<String, String?>
    ): e_2<ApiResponse<List<CalendarEntity>>>

    /**
     * All query parameters come from the map; with an empty map the request carries none.
     */
    @GET("/stat/export/cyber/dota/v2/active_streams_list.json")
    fun getActiveStreams(@QueryMap options: HashMap<String, String>): l_2<ApiResponse<List<ActiveStreamEntity>>>

    /**
     * count=20 and order=new are fixed in the path; only match_id and last_id change between
     * calls.
     */
    @GET("/stat/export/cyber/dota/v2/chat.json?count=20&order=new")
    fun getChat(
        @Query("match_id") match_id: Int,
        @Query("last_id") last_id: Int
    ): l_2<ApiResponse<List<ChatEntity>>>

    @GET("/stat/export/cyber/dota/user_match_result_send.json")
    fun sendMatchResult(
        @Query("id") id: Int,
        @Query("result") result: String
    ): l_2<ResultEntity>

    @GET("/stat/export/cyber/dota/international_points_team_rating.json")
    fun getRating(): r_2<RatingEntity>

    /**
     * The body is a top-level JSON array, parsed straight into a list whose elements may be null.
     */
    @GET("/stat/export/cyber/dota/tournament_bracket.json")
    fun getTournamentBracket(
        @Query("id") id: Int
    ): l_2<List<Bracket?>>

    /**
     * The type argument becomes the file name, so type "news" with id 5 requests news.json with
     * id=5; the value is percent-encoded as a path segment and parsed through the BaseEntity
     * adapter registered in ApiProvider.
     */
    @GET("/stat/export/cyber/v2/{type}.json")
    fun getTypeInfo(
        @Path("type") type: String,
        @Query("id") id: Int
    ): l_2<ApiResponse<BaseEntity>>

    /**
     * Entries of options are appended as extra query parameters after id, item_type, count and
     * last_id.
     */
    @GET("/stat/export/cyber/v2/comments.json")
    fun getComments(
        @Query("id") id: Int,
        @Query("item_type") type: String,
        @Query("count") count: Int,
        @Query("last_id") last_id: Int,
        @QueryMap options: HashMap<String, String>
    ): l_2<ApiResponse<List<FeedCommentsEntity>>>

    /**
     * encoded = true sends series_id exactly as given, so the caller must already have
     * percent-encoded any reserved characters; all other query values here are encoded by
     * Retrofit.
     */
    @GET("/stat/export/iphone/dota_betting.json")
    fun getBettingOdds(
        @Query("bookmaker_id") bookmaker_id: Int,
        @Query(value = "series_id", encoded = true) series_id: String
    ): e_2<List<OddLineEntity>>

    @GET("/stat/export/iphone/poll_user_status.json")
    fun getPollUserStatus(
        @Query("id") id: Int
    ): l_2<PollVotedOnWebEntity>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * instead of its host root as the other endpoints do.
     */
    @GET("stat/export/iphone/get_geo")
    fun getGeo(): r_2<GeoEntity>

    @GET("/stat/export/iphone/ads_ids.json?bundle_id=ru.cyber&platform=android")
    fun getAdsIds(): r_2<AdsEntity>

    @GET("/stat/export/mobile/v2/fav_tags.json")
    fun getFavTags(
        @Query("user_id") type: Int,
        @Query("count") count: Int,
        @Query("from") from: Int
    ): l_2<ApiResponse<List<FavoritesEntity>>>

    /**
     * vote fills the path segment ahead of the fixed format=json query, while id and type travel
     * as form fields in the body.
     */
    @POST("/rate/{vote}?format=json")
    @FormUrlEncoded
    fun rate(
        @Path("vote") vote: String,
        @Field("id") id: String,
        @Field("type") type: String
    ): r_2<TestRateEntity>

    @Multipart
    @POST
    fun uploadPhoto(
        @Part photo: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        // The stored "photo_url" setting names the upload host, as "url" does for the API.
        @Url url: String = App.instance.preferences.appPrefs.getString("photo_url", "https://images.example/") + "photo_booth/en/web/v1/images/",
    ): l_2<ApiResponse<FileEntity>>

    /**
     * The credentials and rememberMe travel as form fields in the POST body, not in the query
     * string.
     */
    @FormUrlEncoded
    @POST("/ajax/user/authorization.html?version=v2")
    fun login(
        @Field("login") login: String,
        @Field("password") password: String,
        @Field("remember_me") rememberMe: Int
    ): l_2<ApiResponse<UserEntity>>

    /**
     * The mail argument is sent under the form field name login.
     */
    @POST("/ajax/user/registration.html?version=v2")
    @FormUrlEncoded
    fun register(
        @Field("login") mail: String,
        @Field("nick") nick: String,
        @Field("password") password: String,
        @Field("repasswd") repasswd: String
    ): l_2<ApiResponse<UserEntity>>

    /**
     * code and apiId are posted as form fields, and the reply has the same UserEntity shape as a
     * password login.
     */
    @POST("/ajax/user/oauth2/m-google-by-token.html?version=v2")
    @FormUrlEncoded
    fun loginWithGoogle(
        @Field("code") code: String,
        @Field("api_id") apiId: String
    ): l_2<ApiResponse<UserEntity>>

    /**
     * The token is the only form field; the reply parses as the same UserEntity wrapper as the
     * other logins.
     */
    @FormUrlEncoded
    @POST("/ajax/user/oauth2/m-vkontakte-by-token.html?version=v2")
    fun loginWithVkontakte(
        @Field("token") token: String
    ): l_2<ApiResponse<UserEntity>>

    /**
     * Declared as POST with no body parameter, so Retrofit sends an empty body and the user is
     * identified only by the cookies the client attaches.
     */
    @POST("/stat/export/cyber/dota/v2/user/profile.json")
    fun getUserProfile(): l_2<ApiResponse<UserEntity>>

    @POST("/stat/export/cyber/v2/restore_password.json")
    @FormUrlEncoded
    fun restorePassword(
        @Field("login") login: String
    ): l_2<ApiResponse<ResetEntity>>

    @FormUrlEncoded
    @POST("/stat/export/iphone/poll_vote.json")
    fun votePoll(
        @Field("id") id: Int,
        @Field("variant") variant: Int
    ): l_2<SendPollEntity>

    @FormUrlEncoded
    @POST("/stat/export/cyber/chat/dota/add/")
    fun sendChatMessage(
        @Field("message") message: String,
        @Field("match_id") match_id: Int
    ): l_2<ChatEntity>

    /**
     * Every form field comes from the map, and the response data is left untyped.
     */
    @POST("/stat/export/mobile/v2/operation_fav_tags.json")
    @FormUrlEncoded
    fun updateFavTags(
        @FieldMap fields: HashMap<String, String>
    ): l_2<ApiResponse<Any?>>

    @FormUrlEncoded
    @POST("/stat/export/iphone/abuse/add.json")
    fun addAbuseReport(
        @Field("object_id") objectId: String,
        @Field("text") text: String,
        @Field("object_class") objectClass: String
    ): r_2<AbuseResult>

    /**
     * attachments adds extra form fields after the four named ones, with its keys used unchanged
     * as field names.
     */
    @FormUrlEncoded
    @POST("/stat/export/cyber/v2/commentadd.json")
    fun addComment(
        @Field("doc_id") docId: Int,
        @Field("doc_class_id") docClassId: Int,
        @Field("message") message: String,
        @Field("source_type") sourceType: Int,
        @FieldMap attachments: HashMap<String, String>
    ): l_2<ApiResponse<FeedCommentsEntity>>

    /**
     * Same path and body type as subscribe; the body is serialized to JSON by the Gson converter.
     */
    @POST("/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/subscribe/")
    fun subscribeNotifications(@Body body: SubscribeEntity): l_2<SubscribeEntity>

    @POST("/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/gsettings/")
    fun updateSettings(@Body settings: SettingModel): l_2<ResultEntity>

    @POST("/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/unsubscribe/")
    fun unsubscribe(@Body body: SubscribeEntity): l_2<SubscribeEntity>

    @POST("/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/unsubscribe_all/")
    fun unsubscribeAll(@Body body: UnsubscribeAllEntity): l_2<ResultEntity>

    @POST("/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/subscribe/")
    fun subscribe(@Body body: SubscribeEntity): l_2<SubscribeEntity>

    @POST("/stat/export/iphone/sendfeedback")
    @FormUrlEncoded
    fun sendFeedback(
        @Field("subject") subject: String,
        @Field("message") message: String
    ): l_2<FeedbackEntity>

    @POST("/ajax/user/oauth2/m-facebook-by-token.html?version=v2")
    @FormUrlEncoded
    fun loginWithFacebook(
        @Field("token") token: String
    ): l_2<ApiResponse<UserEntity>>
}
