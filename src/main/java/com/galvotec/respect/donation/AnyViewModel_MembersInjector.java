/*
 * Fills the two injected fields of AnyViewModel, the Apollo client and the transaction API, after
 * the object has been constructed. injectMembers pulls one value from each provider, client first,
 * and writes it straight into the matching field. The static inject methods do the same for a
 * single field when given the value directly.
 */
package com.galvotec.respect.donation;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.application.APIInterfaceTxn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnyViewModel_MembersInjector implements MembersInjector<AnyViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<APIInterfaceTxn> apiInterfaceTxnProvider;

  public AnyViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<APIInterfaceTxn> apiInterfaceTxnProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apiInterfaceTxnProvider = apiInterfaceTxnProvider;
  }

  public static MembersInjector<AnyViewModel> create(Provider<ApolloClient> apolloClientProvider,
      Provider<APIInterfaceTxn> apiInterfaceTxnProvider) {
    return new AnyViewModel_MembersInjector(apolloClientProvider, apiInterfaceTxnProvider);
  }

  @Override
  public void injectMembers(AnyViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    injectApiInterfaceTxn(instance, apiInterfaceTxnProvider.get());
  }

  public static void injectApolloClient(AnyViewModel instance, ApolloClient apolloClient) {
    // These are direct field writes, so the fields must be visible from this package and cannot be
    // made private.
    instance.apolloClient = apolloClient;
  }

  public static void injectApiInterfaceTxn(AnyViewModel instance,
      APIInterfaceTxn apiInterfaceTxn) {
    instance.apiInterfaceTxn = apiInterfaceTxn;
  }
}
