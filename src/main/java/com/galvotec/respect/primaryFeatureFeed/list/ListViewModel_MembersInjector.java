/*
 * Injects an ApolloClient into a ListViewModel's apolloClient field. The client is taken from the
 * held Provider each time injectMembers runs.
 */
package com.galvotec.respect.primaryFeatureFeed.list;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListViewModel_MembersInjector implements MembersInjector<ListViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ListViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<ListViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ListViewModel_MembersInjector(apolloClientProvider);
  }

  /**
   * Calls provider.get() on every injection, so sharing of the client depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(ListViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Static so that a caller can set the field directly with a client it already has.
   */
  public static void injectApolloClient(ListViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
