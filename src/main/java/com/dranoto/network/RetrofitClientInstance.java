/*
 * Builds one shared Retrofit instance by hand from the same parts Retrofit.Builder would use: an
 * OkHttp client with body logging, the base URL, a Gson converter and the platform's call
 * adapters. The first call to getRetrofitInstance creates it, and later calls return the stored
 * instance.
 */
package com.dranoto.network;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static Retrofit retrofit;
    private static final String BASE_URL = "https://media-host.example/";


    public static Retrofit getRetrofitInstance() {
        // BODY level logs the headers and full bodies of every request and response.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.interceptors().add(httpLoggingInterceptor);

        // A new client is built on every call, but only the one from the call that creates the
        // Retrofit is kept.
        OkHttpClient callFactory = httpClientBuilder.build();


        if (retrofit == null) {
            Platform platform = Platform.PLATFORM;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get(BASE_URL);
            List<String> pathSegments = baseUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new GsonConverterFactory(gson));
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
            // On platforms with Java 8 types the CompletableFuture adapter is tried before the
            // default adapter, which delivers callbacks on callbackExecutor.
            allCallAdapterFactories.addAll(platform.hasJava8Types
                    ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                    : Collections.singletonList(defaultCallAdapterFactory));
            ArrayList allConverterFactories =
                    new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
            BuiltInConverters builtInConverters = new BuiltInConverters();
            builtInConverters.checkForKotlinUnit = true;
            // Built-in converters come first so they claim their own types before Gson, which
            // accepts any type; the Optional converter is added last, only on Java 8 platforms.
            allConverterFactories.add(builtInConverters);
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.hasJava8Types
                    ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                    : Collections.EMPTY_LIST);
            retrofit = new Retrofit(callFactory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
        }
        return retrofit;
    }
}
