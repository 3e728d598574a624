/*
 * Gives a GenericGraphViewModel its ApolloClient after the object is built. injectMembers asks the
 * stored provider for a client and passes it to injectApolloClient, a static setter that callers
 * may also use directly.
 */
package com.galvotec.respect.general;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericGraphViewModel_MembersInjector implements MembersInjector<GenericGraphViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public GenericGraphViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<GenericGraphViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new GenericGraphViewModel_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(GenericGraphViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApolloClient(GenericGraphViewModel instance,
      ApolloClient apolloClient) {
    // Overwrites any client already in the field, so a second injection replaces the first value.
    instance.apolloClient = apolloClient;
  }
}
