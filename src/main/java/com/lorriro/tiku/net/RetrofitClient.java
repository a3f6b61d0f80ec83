/*
 * Keeps a single Retrofit behind an enum constant and rebuilds it whenever the resolved base URL
 * differs from the one it was built with. getRetrofit is synchronized, so concurrent callers
 * cannot build two instances at once.
 */
package com.lorriro.tiku.net;

import com.lorriro.tiku.R;
import com.lorriro.tiku.app.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: Gson answers, RxJava 2 observables. The server's address is the
 * string resource tiku_server_url, or the system property tiku.server.url when that is set.
 */
public enum RetrofitClient {
    INSTANCE;

    private Retrofit retrofit;
    private String baseUrl;

    /**
     * Built on first use, and again when the address setting has changed since.
     */
    public synchronized Retrofit getRetrofit() {
        String url = serverUrl();
        // The URL is resolved on every call, so a changed property takes effect on the next call.
        // Callers already holding the older Retrofit keep its old address.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static String serverUrl() {
        String url = System.getProperty("tiku.server.url");
        // An empty property counts as unset, and the string resource is used instead.
        if (url == null || url.isEmpty()) {
            url = BaseApplication.instance.getString(R.string.tiku_server_url);
        }
        // Retrofit requires a base URL ending in a slash, so a value ending in api is returned
        // ending in api/.
        return url.endsWith("/") ? url : url + "/";
    }
}
