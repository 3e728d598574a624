/*
 * Supplies an ApolloClient to the dependency graph by taking an OkHttpClient from its provider and
 * passing it to NetworkModule.getApolloClient. get, provideInstance and proxyGetApolloClient form
 * one chain, each handing off to the next, and create builds the factory around a provider.
 */
package com.galvotec.respect.di.module;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetApolloClientFactory implements Factory<ApolloClient> {
  /**
   * Asked for an OkHttpClient on every get(); this class keeps no result, so any reuse of the
   * client depends on how the provider is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_GetApolloClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    return provideInstance(okHttpClientProvider);
  }

  public static ApolloClient provideInstance(Provider<OkHttpClient> okHttpClientProvider) {
    return proxyGetApolloClient(okHttpClientProvider.get());
  }

  public static NetworkModule_GetApolloClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_GetApolloClientFactory(okHttpClientProvider);
  }

  /**
   * If NetworkModule.getApolloClient returns null, checkNotNull throws a NullPointerException with
   * the quoted message, so dependents never receive a null client.
   */
  public static ApolloClient proxyGetApolloClient(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        NetworkModule.getApolloClient(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
