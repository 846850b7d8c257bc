package com.dranoto.network;

import com.google.gson.Gson;

import ij.HttpUrl;
import ij.OkHttpClient;
import ij.b0_2;
import ij.v_2;

import ik.BuiltInConverters;
import ik.CompletableFutureCallAdapterFactory;
import ik.DefaultCallAdapterFactory;
import ik.OptionalConverterFactory;
import ik.Platform;
import ik.Retrofit;
import ik.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import jk.GsonConverterFactory;

import yj.HttpLoggingInterceptor;

public class RetrofitClientInstance {

    private static Retrofit retrofit;
    private static final String BASE_URL = "https://media-host.example/";


    /**
     * A new OkHttp client with a logging interceptor is built on every call. Only the client from
     * the first call is kept inside the cached Retrofit.
     */
    public static Retrofit getRetrofitInstance() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level = 3;


        b0_2 httpClientBuilder = new b0_2();
        httpClientBuilder.c.add(httpLoggingInterceptor);

        OkHttpClient callFactory = new OkHttpClient(httpClientBuilder);


        // Built once. Later calls return the same instance.
        if (retrofit == null) {
            Platform platform = Platform.PLATFORM;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            v_2 urlBuilder = new v_2(0);
            urlBuilder.e(null, BASE_URL);
            HttpUrl baseUrl = urlBuilder.b();
            ArrayList pathSegments = baseUrl.pathSegments;
            // The base URL must end in "/", which leaves an empty last path segment. Dropping the
            // slash from BASE_URL makes this throw.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new GsonConverterFactory(gson));
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
            // The default call adapter is always last. With Java 8 types, the CompletableFuture
            // adapter is tried before it.
            allCallAdapterFactories.addAll(platform.hasJava8Types
                    ? Arrays.asList(new d_2[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                    : Collections.singletonList(defaultCallAdapterFactory));
            // Capacity covers the built-in converters, the added factories, and the Optional
            // converter when Java 8 types are present.
            ArrayList allConverterFactories =
                    new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
            BuiltInConverters builtInConverters = new BuiltInConverters();
            builtInConverters.checkForKotlinUnit = true;
            // Built-in converters go first so they take priority over Gson. The Optional converter
            // goes last.
            allConverterFactories.add(builtInConverters);
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.hasJava8Types
                    ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                    : Collections.EMPTY_LIST);
            // Both lists are wrapped unmodifiable, so the shared instance's factories cannot
            // change later.
            retrofit = new Retrofit(callFactory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
        }
        return retrofit;
    }
}
