/*
 * Implements BaseApiFactory on top of a Retrofit service built from an ApiBuilder. The constructor
 * stores the builder and builds the HTTP stack once. Each public request method first checks the
 * builder, then asks the service for a Call, records it in mCalls and enqueues it. Each Call
 * combines the caller's arguments with builder values such as the API client, serial, MAC fields
 * or language. Results come back asynchronously through the IApiListener passed in: a typed
 * success callback or onError, then onComplete. cancelAll cancels everything recorded since the
 * previous cancelAll.
 */
package com.player.framework.api;

import com.google.android.exoplayer2.util.Log;
import com.player.framework.api.model.ApkUpdateResult;
import com.player.framework.api.model.BaseEpg;
import com.player.framework.api.model.Episode;
import com.player.framework.api.model.FullEpg;
import com.player.framework.api.model.LogInResult;
import com.player.framework.api.model.CalroriaException;
import com.player.framework.api.model.Media;
import com.player.framework.api.model.Season;
import com.player.framework.api.model.VodData;
import com.player.framework.api.v2.ApiServiceV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiFactory implements BaseApiFactory {

    //region Variables

    private ApiBuilder mBuilder;
    /**
     * Built once in the constructor, and every request method creates its Call from this instance,
     * so the server URL and client settings stay fixed for the life of the factory. Other builder
     * values are read again on each request.
     */
    private ApiServiceV2 mApiService;
    /**
     * Calls that cancelAll can cancel: every request since the last cancelAll.
     */
    private ArrayList<Call<?>> mCalls = new ArrayList<>();
    private BaseApiFactory mApiFactory;

    //endregion

    //region Constructor

    private ApiServiceV2 create() {

        // One client per factory, so these settings apply to every request made through
        // mApiService.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Each limit is 60 seconds. Connect, read and write each bound a single phase, while
        // callTimeout bounds the whole call, so a response that keeps trickling in still fails
        // after 60 seconds in total.
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        httpClient.callTimeout(60, TimeUnit.SECONDS);

        // Application interceptor that writes each outgoing URL, query string included, to the
        // error log and then passes the request on unchanged.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Log.e("REQUEST *****",request.url().toString());
                return chain.proceed(request);
            }
        });

        // Retrofit rejects a base URL whose path does not end in a slash. Jackson turns JSON
        // bodies into the model types. The RxJava 2 adapter lets the service interface declare
        // reactive return types, though the methods here use plain Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBuilder.getServerUrl())
                .client(httpClient.build())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiServiceV2.class);
    }



    public ApiFactory(ApiBuilder builder) {
        this.mBuilder = builder;
        // mBuilder must be assigned before create runs, because create reads the server URL from
        // it.
        this.mApiService = this.create();
    }

    public ApiBuilder getBuilder() {
        return this.mBuilder;
    }

    //endregion


    //region Helper Methods

    private boolean checkBuilder(IApiListener listener) {

        // Reports a missing builder through onError with code -1 and returns false, so the caller
        // skips the request. A null listener is accepted here and simply receives nothing.
        if (mBuilder == null) {
            if (listener != null)
                listener.onError(new CalroriaException(-1, "Invalid Api Configuration!"));
            return false;
        }

        return true;

    }

    /**
     * Cancels every Call recorded since the previous cancelAll, including finished ones, where
     * cancel has no effect. A cancelled call that was still in flight ends in onFailure, so its
     * listener still gets onError followed by onComplete. Clearing afterwards means the next batch
     * starts from an empty list.
     */
    public final void cancelAll() {

        if (mCalls == null)
            return;

        for (Call call : mCalls) {
            call.cancel();
        }

        mCalls.clear();

    }

    //endregion

    //region Public Methods

    @Override
    public boolean login(final IApiListener listener) {

        // Returns false without queueing when the builder is missing. Otherwise it returns true,
        // which only means the request was queued, not that it succeeded; the same holds for every
        // request method below.
        if (!this.checkBuilder(listener))
            return false;

        // Sends the API client, the three MAC values, the serial and the stalker MAC, all taken
        // from the builder.
        Call<LogInResult> call = this.mApiService.login(mBuilder.getApiClient(), mBuilder.getMac1(), mBuilder.getMac2(), mBuilder.getMac3(), mBuilder.getSerial(), mBuilder.getStalkerMac());

        // Calls stay in mCalls after they finish, because only cancelAll empties the list, so it
        // grows with every request until then.
        mCalls.add(call);

        call.enqueue(new Callback<LogInResult>() {
            @Override
            public void onResponse(Call<LogInResult> call, retrofit2.Response<LogInResult> response) {

                // Any 2xx counts as success here, while the other requests demand exactly 200. A
                // 204, for example, reaches onLogin, whereas in getMedia it would become onError.
                if (response.isSuccessful()) {
                    listener.onLogin(response.body());
                } else {
                    try {
                        // The raw error body is only logged. Any exception from reading it is
                        // swallowed, so onError below still runs.
                        Log.e("####", response.errorBody().string());
                    } catch (Exception ignored) {
                    }
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                // onComplete follows both branches, so a listener can use it to end loading state
                // whatever the outcome.
                listener.onComplete();

            }

            @Override
            public void onFailure(Call<LogInResult> call, Throwable t) {
                // Network errors, timeouts, cancellation and failures converting a body all arrive
                // here, each wrapped in a CalroriaException.
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;
    }

    @Override
    public boolean CheckForUpdate(String currentVersion, String currentPackage, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Joins the package name and the API client with no separator: "pkg" and "tv" give
        // "pkgtv", and a null API client gives "pkgnull".
        Call<ApkUpdateResult> call = this.mApiService.checkForUpdate(currentPackage + mBuilder.getApiClient(), currentVersion, mBuilder.getSerial());

        mCalls.add(call);

        call.enqueue(new Callback<ApkUpdateResult>() {
            @Override
            public void onResponse(Call<ApkUpdateResult> call, retrofit2.Response<ApkUpdateResult> response) {

                // Only exactly 200 counts as success. Any other code, other 2xx codes included,
                // goes to onError with the HTTP status message.
                if (response.code() == 200) {
                    listener.onCheckForUpdate(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<ApkUpdateResult> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });

        return true;

    }

    @Override
    public boolean activate(String activationCode, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Sends the same device identifiers as login, with the given activation code added after
        // the API client.
        Call<String> call = this.mApiService.activate(mBuilder.getApiClient(), activationCode, mBuilder.getMac1(), mBuilder.getMac2(), mBuilder.getMac3(), mBuilder.getSerial(), mBuilder.getStalkerMac());

        mCalls.add(call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (response.code() == 200) {
                    listener.onActivate(response.body());
                } else {
                    try {
                        // Here the error text is the server's error body rather than the status
                        // message. If reading the body throws, the exception is swallowed and only
                        // onComplete reaches the listener.
                        listener.onError(new CalroriaException(response.code(), response.errorBody().string()));
                    } catch (Exception ignored) {
                    }
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;
    }

    @Override
    public boolean getMedia(final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Language and serial are read from the builder at call time, so later changes to those
        // builder values affect later requests without rebuilding the factory.
        Call<Media> call = this.mApiService.getMedia(mBuilder.getApiClient(), mBuilder.getLanguage(), mBuilder.getSerial());

        mCalls.add(call);

        call.enqueue(new Callback<Media>() {
            @Override
            public void onResponse(Call<Media> call, retrofit2.Response<Media> response) {

                if (response.code() == 200) {
                    listener.onGetMedia(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<Media> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;
    }

    @Override
    public boolean getParentPassword(final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Sends only the API client and serial, and the converted body is handed to the listener
        // as a String.
        Call<String> call = this.mApiService.getParentPassword(mBuilder.getApiClient(), mBuilder.getSerial());

        mCalls.add(call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (response.code() == 200) {
                    listener.onGetParentPassword(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;
    }

    @Override
    public boolean updateParentPassword(String parentPassword, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // The new password is forwarded as given, with no check for empty or null values here.
        Call<String> call = this.mApiService.updateParentPassword(mBuilder.getApiClient(), mBuilder.getSerial(), parentPassword);

        mCalls.add(call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (response.code() == 200) {
                    listener.onUpdateParentPassword(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });

        return true;

    }

    @Override
    public boolean getEpgDataRange(String channelId, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // The EPG requests send only the caller's arguments and no builder identifiers, yet
        // checkBuilder still gates them.
        Call<HashMap<String, Date>> call = this.mApiService.getEpgDataRange(channelId);

        mCalls.add(call);

        call.enqueue(new Callback<HashMap<String, Date>>() {
            @Override
            public void onResponse(Call<HashMap<String, Date>> call, retrofit2.Response<HashMap<String, Date>> response) {

                if (response.code() == 200) {
                    listener.onGetEpgDataRange(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<HashMap<String, Date>> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;
    }

    @Override
    public boolean getEpgDataFrom(String channelId, String fromDate, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // fromDate is forwarded as a plain string, so its format is whatever the caller supplies.
        Call<List<FullEpg>> call = this.mApiService.getEpgDataFrom(channelId, fromDate);

        mCalls.add(call);

        call.enqueue(new Callback<List<FullEpg>>() {
            @Override
            public void onResponse(Call<List<FullEpg>> call, retrofit2.Response<List<FullEpg>> response) {

                if (response.code() == 200) {
                    listener.onGetEpgDataFrom(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<List<FullEpg>> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;

    }

    @Override
    public boolean getMinimalEpgData(String channelId, int start, int limit, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // start and limit are forwarded without range checks, so zero or negative values reach the
        // server as they are.
        Call<List<BaseEpg>> call = this.mApiService.getMinimalEpgData(channelId, start, limit);

        mCalls.add(call);

        call.enqueue(new Callback<List<BaseEpg>>() {
            @Override
            public void onResponse(Call<List<BaseEpg>> call, retrofit2.Response<List<BaseEpg>> response) {

                if (response.code() == 200) {
                    listener.onGetMinimalEpgData(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<List<BaseEpg>> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;

    }

    @Override
    public boolean getVodData(String vodId, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Sends only vodId, and a success delivers a single VodData object.
        Call<VodData> call = this.mApiService.getVodData(vodId);

        mCalls.add(call);

        call.enqueue(new Callback<VodData>() {
            @Override
            public void onResponse(Call<VodData> call, retrofit2.Response<VodData> response) {

                if (response.code() == 200) {
                    listener.onGetVodData(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<VodData> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;

    }

    @Override
    public boolean getSeriesSeasons(String seriesId, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Like getMedia, this sends the API client, language and serial, with the series id last.
        Call<List<Season>> call = this.mApiService.getSeasons(mBuilder.getApiClient(), mBuilder.getLanguage(), mBuilder.getSerial(), seriesId);

        mCalls.add(call);

        call.enqueue(new Callback<List<Season>>() {
            @Override
            public void onResponse(Call<List<Season>> call, retrofit2.Response<List<Season>> response) {

                if (response.code() == 200) {
                    listener.onGetSeriesSeasons(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<List<Season>> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;

    }

    @Override
    public boolean getSeasonEpisodes(String seasonId, final IApiListener listener) {

        if (!this.checkBuilder(listener))
            return false;

        // Same parameters as getSeriesSeasons, with the season id in place of the series id.
        Call<List<Episode>> call = this.mApiService.getEpisodes(mBuilder.getApiClient(), mBuilder.getLanguage(), mBuilder.getSerial(), seasonId);

        mCalls.add(call);

        call.enqueue(new Callback<List<Episode>>() {
            @Override
            public void onResponse(Call<List<Episode>> call, retrofit2.Response<List<Episode>> response) {

                if (response.code() == 200) {
                    listener.onGetSeasonEpisodes(response.body());
                } else {
                    listener.onError(new CalroriaException(response.code(), response.message()));
                }

                listener.onComplete();

            }

            @Override
            public void onFailure(Call<List<Episode>> call, Throwable t) {
                listener.onError(new CalroriaException(t));
                listener.onComplete();
            }
        });
        return true;

    }

    //endregion

}
