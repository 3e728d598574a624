/*
 * Turns an ApolloClient from a provider into the shows repository by calling NetworkModule's
 * shows-repo method through a null-checking static proxy. Control passes from get() to
 * provideInstance to the proxy, and the client is fetched once per get().
 */
package com.galvotec.respect.di.module;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.shows.ShowsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory implements Factory<ShowsRepo> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ShowsRepo get() {
    return provideInstance(apolloClientProvider);
  }

  public static ShowsRepo provideInstance(Provider<ApolloClient> apolloClientProvider) {
    return proxyProvideShowsRepo$app_nepalidolRelease(apolloClientProvider.get());
  }

  public static NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory create(
      Provider<ApolloClient> apolloClientProvider) {
    // Each create() call allocates a new factory bound to the given provider, because a factory
    // with a dependency has no shared instance.
    return new NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory(apolloClientProvider);
  }

  public static ShowsRepo proxyProvideShowsRepo$app_nepalidolRelease(ApolloClient apolloClient) {
    return Preconditions.checkNotNull(NetworkModule.provideShowsRepo$app_nepalidolRelease(apolloClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
