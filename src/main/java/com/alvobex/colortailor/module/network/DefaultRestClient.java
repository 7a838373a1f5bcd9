/*
 * Builds one Retrofit service on demand and attaches a shared set of headers to every request it
 * sends. Headers live in a synchronized map that callers edit at any time; an application
 * interceptor copies the current map into each outgoing request. The OkHttp client, Gson converter
 * and service proxy are created on the first getClient call and reused afterwards.
 */
package com.alvobex.colortailor.module.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;

public class DefaultRestClient<T> {
    /**
     * Edited from any thread; the interceptor reads it while requests run, so changes apply to
     * requests sent later.
     */
    public Map<String, String> headers;
    /**
     * Built lazily by getClient and returned unchanged on every later call.
     */
    public T service;

    public DefaultRestClient() {
        headers = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        // An empty key or value is ignored, so no header with a blank name or value is stored.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        headers.put(key, value);
    }

    public void addHeaders(Map<String, String> header) {
        // A null or empty map is ignored; keys already present are overwritten by the new values.
        if (header != null && !header.isEmpty()) {
            headers.putAll(header);
        }
    }

    public void clearHeaders() {
        headers.clear();
    }

    /**
     * Only the first call uses clientType; later calls return the same service whatever type they
     * pass.
     */
    public T getClient(@NonNull Class<T> clientType) {
        if(service == null) {
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Logging is wired in but set to NONE, so no request or response is logged.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
            OkHttpConnectionWrapper.wrap(builder1);

            // Connect, read and write each time out after one minute.
            final OkHttpClient okHttpClient = builder1
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addNetworkInterceptor(new MPMInterceptor())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            // The request keeps its method and body; only headers are added below.
                            Request.Builder requestBuilder = original.newBuilder()
                                    .method(original.method(), original.body());

                            // Iterating a synchronized map needs a manual lock on the map, or a
                            // concurrent put could throw during the loop.
                            synchronized (headers) {
                                for(Map.Entry<String, String> header : headers.entrySet()) {
                                    // addHeader appends, so a header the request already has with
                                    // the same name remains alongside this one.
                                    requestBuilder.addHeader(header.getKey(), header.getValue());
                                }
                            }

                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(logging)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConst.HOST)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            service = retrofit.create(clientType);
        }

        return service;
    }

    /**
     * Returns the live map, so changes made through it affect later requests.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void removeHeader(@NonNull String key) {
        if(headers.containsKey(key)) {
            headers.remove(key);
        }
    }

}
