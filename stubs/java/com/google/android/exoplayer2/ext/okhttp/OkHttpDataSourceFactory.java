// Stand-in for ExoPlayer's OkHttp extension factory (extension-okhttp), which no registry here
// serves. It keeps the extension's constructor and hands every request to ExoPlayer's own
// DefaultHttpDataSource with the given user agent; the OkHttpClient is not used.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import okhttp3.OkHttpClient;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final DefaultHttpDataSource.Factory httpDataSourceFactory;

    /**
     * callFactory is ignored, while the extension's factory makes its requests through that OkHttp
     * client.
     */
    public OkHttpDataSourceFactory(OkHttpClient callFactory, String userAgent) {
        httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return httpDataSourceFactory.createDataSource();
    }
}
