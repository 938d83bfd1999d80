/*
 * Retrofit interface for a server API: device login and activation by MAC addresses and serial,
 * the media catalog with its seasons and episodes, the parent password, VOD info, EPG data, update
 * checks and log submission. Factory.create binds the interface to a base URL through an OkHttp
 * client with long timeouts and a Jackson converter. Each method returns a Retrofit Call that the
 * caller must execute or enqueue before any request is sent. None of the methods return RxJava
 * types, so Retrofit's built-in Call adapter handles them rather than the RxJava2 adapter that is
 * registered.
 */
package com.player.framework.api.v2;

import com.player.framework.api.model.ApkUpdateResult;
import com.player.framework.api.model.BaseEpg;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.VodData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiServiceV2 {

    //Android Stuff Below:
    @GET("android/login")
    Call<LogInResult> login(@Query("apiClient") String apiClient,
                            @Query("mac1") String mac1,
                            @Query("mac2") String mac2,
                            @Query("mac3") String mac3,
                            @Query("serial") String serial,
                            @Query("stalkerMac") String stalkerMac);


    /**
     * The String body goes through the Jackson converter, so the server must send it as a JSON
     * string value for parsing to succeed.
     */
    @GET("android/activate")
    Call<String> activate(@Query("apiClient") String apiClient,
                          @Query("code") String code,
                          @Query("mac1") String mac1,
                          @Query("mac2") String mac2,
                          @Query("mac3") String mac3,
                          @Query("serial") String serial,
                          @Query("stalkerMac") String stalkerMac);

    @GET("android/get-media")
    Call<Media> getMedia(@Query("apiClient") String apiClient,
                         @Query("language") String language,
                         @Query("serial") String serial);

    @GET("android/get-seasons")
    Call<List<Season>> getSeasons(@Query("apiClient") String apiClient,
                                  @Query("language") String language,
                                  @Query("serial") String serial,
                                  @Query("seriesId") String seriesId);

    @GET("android/get-episodes")
    Call<List<Episode>> getEpisodes(@Query("apiClient") String apiClient,
                                    @Query("language") String language,
                                    @Query("serial") String serial,
                                    @Query("seasonId") String seasonId);

    @GET("android/get-parent-password")
    Call<String> getParentPassword(@Query("apiClient") String apiClient,
                                   @Query("serial") String serial);

    @GET("android/update-parent-password")
    Call<String> updateParentPassword(@Query("apiClient") String apiClient,
                                      @Query("serial") String serial,
                                      @Query("password") String password);


    /**
     * Retrofit URL-encodes the vod-id value before placing it in the path.
     */
    @GET("vod-info/{vod-id}")
    Call<VodData> getVodData(@Path("vod-id") String vodId);

    //Android Stuff Done

    @GET("epg-data/get-epg/{epgChannelId}")
    Call<List<FullEpg>> getEpgData(@Path("epgChannelId") String epgChannelId);

    /**
     * The response is a JSON object whose values are read as Date using Jackson's default date
     * handling.
     */
    @GET("epg-data/get-time-range/{epgChannelId}")
    Call<HashMap<String, Date>> getEpgDataRange(@Path("epgChannelId") String epgChannelId);

    /**
     * The from value is sent exactly as given; this code applies no date formatting to it.
     */
    @GET("epg-data/get-from-date/{epgChannelId}")
    Call<List<FullEpg>> getEpgDataFrom(@Path("epgChannelId") String epgChannelId,
                                       @Query("from") String from);

    /**
     * The indexes are primitive ints, so both are always sent.
     */
    @GET("epg-data/get-minimal-epg/{epgChannelId}")
    Call<List<BaseEpg>> getMinimalEpgData(@Path("epgChannelId") String epgChannelId,
                                          @Query("start_index") int startIndex,
                                          @Query("end_index") int endIndex);



    @GET("apk-update-results/update")
    Call<ApkUpdateResult> checkForUpdate(@Query("clientName") String clientName,
                                         @Query("clientVer") String clientVer,
                                         @Query("serial") String serial);

    @GET("submitLog")
    Call<String> submitLog(@Query("username") String username,
                           @Query("channelId") String channelId,
                           @Query("channelName") String channelName,
                           @Query("status") String status);

    /**
     * A class nested in an interface is implicitly public and static, so callers use
     * ApiServiceV2.Factory.create(url).
     */
    class Factory {
        /**
         * Retrofit rejects a baseUrl whose path does not end in "/", throwing an exception when
         * the builder receives it.
         */
        public static ApiServiceV2 create(String baseUrl) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // The connect, read and write phases each allow up to 200 seconds, so one stalled call
            // can block for minutes.
            httpClient.connectTimeout(200, TimeUnit.SECONDS);
            httpClient.readTimeout(200, TimeUnit.SECONDS);
            httpClient.writeTimeout(200, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
            // Each call builds a new OkHttp client and proxy, so callers that keep one instance
            // avoid separate connection pools.
            return retrofit.create(ApiServiceV2.class);
        }
    }
}
