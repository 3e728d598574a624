/*
 * Supplies the news repository to Dagger's object graph. get() pulls an ApolloClient from the held
 * provider and passes it to NetworkModule's news-repo method, and the result is null-checked
 * before it is returned. create() wraps a provider in a new factory, while the static proxy lets a
 * caller that already holds a client skip the provider.
 */
package com.galvotec.respect.di.module;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.news.NewsRepoOld;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory implements Factory<NewsRepoOld> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public NewsRepoOld get() {
    return provideInstance(apolloClientProvider);
  }

  public static NewsRepoOld provideInstance(Provider<ApolloClient> apolloClientProvider) {
    return proxyProvideNewsRepo$app_nepalidolRelease(apolloClientProvider.get());
  }

  public static NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory(apolloClientProvider);
  }

  public static NewsRepoOld proxyProvideNewsRepo$app_nepalidolRelease(ApolloClient apolloClient) {
    // If the module method returns null, a NullPointerException with this message is thrown here,
    // so callers never receive null.
    return Preconditions.checkNotNull(NetworkModule.provideNewsRepo$app_nepalidolRelease(apolloClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
