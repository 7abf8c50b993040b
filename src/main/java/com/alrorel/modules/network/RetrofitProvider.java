/*
 * Hands out Retrofit as the last link of the chain. get() pulls the client, the converter factory
 * and the call adapter factory from their providers, which in turn pull their own inputs, and then
 * calls NetworkModule.provideRetrofit. provideRetrofit reads the URL property at that moment, so a
 * get() made before the property is set fails, and each later get() uses whatever address is set
 * then. A null result throws NullPointerException.
 */
package com.alrorel.modules.network;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> client;
  private final Provider<Converter.Factory> converterFactory;
  private final Provider<CallAdapter.Factory> callAdapterFactory;

  public RetrofitProvider(NetworkModule module, Provider<OkHttpClient> client, Provider<Converter.Factory> converterFactory, Provider<CallAdapter.Factory> callAdapterFactory) {
    this.module = module;
    this.client = client;
    this.converterFactory = converterFactory;
    this.callAdapterFactory = callAdapterFactory;
  }

  @Override public Retrofit get() {
    return Preconditions.checkNotNull(module.provideRetrofit(client.get(), converterFactory.get(), callAdapterFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitProvider create(NetworkModule module, Provider<OkHttpClient> client, Provider<Converter.Factory> converterFactory, Provider<CallAdapter.Factory> callAdapterFactory) {
    return new RetrofitProvider(module, client, converterFactory, callAdapterFactory);
  }
}
