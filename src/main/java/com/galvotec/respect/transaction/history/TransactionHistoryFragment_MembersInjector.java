/*
 * Performs Dagger field injection for TransactionHistoryFragment. The injector keeps a provider of
 * ApolloClient, and each injectMembers call asks that provider for a client and writes it into the
 * fragment's apolloClient field.
 */
package com.galvotec.respect.transaction.history;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryFragment_MembersInjector implements MembersInjector<TransactionHistoryFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public TransactionHistoryFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<TransactionHistoryFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new TransactionHistoryFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryFragment instance) {
    // Calls get() again on every injection; whether the same client comes back depends on the
    // provider's binding.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApolloClient(TransactionHistoryFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
