/*
 * Builds a new Retrofit service on every call. It uses one OkHttp client whose interceptor moves
 * requests aimed at the default base onto the configured base, converts with Gson, and posts
 * callbacks to the main looper.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service. The API's address is the system property api.base.url (default
 * https://api.example/); the literal https://api.example/ URLs the callers pass follow it.
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "https://api.example/";

    public static ApiService getService() throws NoSuchAlgorithmException, KeyManagementException {
        // The property is read on each call, so a changed value takes effect for the next service
        // built.
        String base = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            // Full URLs given through @Url bypass baseUrl, so they are rewritten here; the path
            // and query after the default base are kept and appended to the configured base.
            if (url.startsWith(DEFAULT_BASE_URL)) {
                request = request.newBuilder().url(base + url.substring(DEFAULT_BASE_URL.length())).build();
            }
            return chain.proceed(request);
        }).build();
        // Callbacks run on the main thread, as Retrofit does on a device, also where it doesn't detect Android.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(base).client(client).callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }
}
