/*
 * Gives an AlbumViewModel its ApolloClient: the provider passed to create is kept, and
 * injectMembers reads a client from it and passes it to injectApolloClient to assign.
 */
package com.galvotec.respect.album;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumViewModel_MembersInjector implements MembersInjector<AlbumViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public AlbumViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<AlbumViewModel> create(Provider<ApolloClient> apolloClientProvider) {
    return new AlbumViewModel_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(AlbumViewModel instance) {
    // The provider is queried anew each time, so two view models only share a client if the
    // provider returns the same one.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApolloClient(
      AlbumViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
