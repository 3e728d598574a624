/*
 * Builds the Retrofit instance for the object graph from an OkHttpClient supplied through a
 * provider. get() and provideInstance resolve the client at call time. The static proxy hands that
 * client to NetworkModule's Retrofit method and rejects a null result.
 */
package com.galvotec.respect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(okHttpClientProvider);
  }

  public static Retrofit provideInstance(Provider<OkHttpClient> okHttpClientProvider) {
    // This factory does no configuration of its own and only forwards whatever OkHttpClient the
    // provider yields to NetworkModule.
    return proxyProvideRetrofitInterface$app_nepalidolRelease(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory(okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitInterface$app_nepalidolRelease(
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitInterface$app_nepalidolRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
