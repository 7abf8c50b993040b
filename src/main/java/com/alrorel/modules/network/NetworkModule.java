/*
 * Assembles the HTTP stack step by step. A disk cache, a header interceptor and a logging
 * interceptor go into an OkHttpClient. That client, a Gson converter and an RxJava call adapter
 * then go into Retrofit. The provider classes in this package each call one method and feed its
 * result into the next, so the base URL is read from the system property only when provideRetrofit
 * runs.
 */
package com.alrorel.modules.network;

import com.alrorel.ConferenceApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds the network chain. The API's address is the setting "conference.api.url" (a system
 * property), so each start can point the app at its server.
 */
public class NetworkModule {

  static final String API_URL_SETTING = "conference.api.url";

  Cache provideCache(ConferenceApplication application) {
    // 10 * 1024 * 1024 is 10,485,760 bytes, kept in the application's cache directory.
    return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
  }

  HttpLoggingInterceptor provideLoggingInterceptor() {
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  /**
   * Every request asks for JSON.
   */
  Interceptor provideInterceptor() {
    return chain -> chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
  }

  OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
    // The header interceptor is added first, so the logging interceptor after it gets each request
    // with the Accept header already set.
    return new OkHttpClient.Builder().cache(cache).addInterceptor(interceptor).addInterceptor(loggingInterceptor).build();
  }

  /**
   * The API writes its dates as "yyyy-MM-dd HH:mm:ss".
   */
  static Gson provideGson() {
    return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
  }

  Converter.Factory provideConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  /**
   * Every call runs on an io thread.
   */
  CallAdapter.Factory provideCallAdapterFactory() {
    return RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
  }

  Retrofit provideRetrofit(OkHttpClient client, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // The property must be set before this runs. Retrofit also rejects a base URL whose path does
    // not end in "/".
    return new Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_SETTING))
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build();
  }
}
