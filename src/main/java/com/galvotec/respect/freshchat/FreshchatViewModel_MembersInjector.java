/*
 * Fills the apolloClient field of an existing FreshchatViewModel. The constructor or create keeps
 * a provider, and each injectMembers call asks it for a client and passes that client to a static
 * setter, which writes the field directly.
 */
package com.galvotec.respect.freshchat;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreshchatViewModel_MembersInjector implements MembersInjector<FreshchatViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public FreshchatViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<FreshchatViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new FreshchatViewModel_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(FreshchatViewModel instance) {
    // get() runs on every injection, so whether instances share one client depends on how the
    // provider is scoped.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApolloClient(FreshchatViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
