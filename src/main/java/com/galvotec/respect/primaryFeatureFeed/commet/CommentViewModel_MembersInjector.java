/*
 * Injects an ApolloClient into a CommentViewModel's apolloClient field. The client is taken from
 * the held Provider each time injectMembers runs.
 */
package com.galvotec.respect.primaryFeatureFeed.commet;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentViewModel_MembersInjector implements MembersInjector<CommentViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public CommentViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<CommentViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new CommentViewModel_MembersInjector(apolloClientProvider);
  }

  /**
   * Calls provider.get() on every injection, so the provider's scope decides whether view models
   * share one client.
   */
  @Override
  public void injectMembers(CommentViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Static so that a caller can set the field directly with a client it already holds.
   */
  public static void injectApolloClient(CommentViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
