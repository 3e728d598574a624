/*
 * Injects an ApolloClient into a TrendingViewModel's apolloClient field. The client is taken from
 * the held Provider each time injectMembers runs.
 */
package com.galvotec.respect.primaryFeatureFeed.commet.gimpy;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingViewModel_MembersInjector implements MembersInjector<TrendingViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public TrendingViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<TrendingViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new TrendingViewModel_MembersInjector(apolloClientProvider);
  }

  /**
   * Calls provider.get() on every injection, so the provider's scope decides whether instances
   * receive the same client.
   */
  @Override
  public void injectMembers(TrendingViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Static so that a caller can assign a client it already holds without any provider.
   */
  public static void injectApolloClient(TrendingViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
