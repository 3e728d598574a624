/*
 * Fills a VoteViewModel with an Apollo GraphQL client, the vote and transaction API interfaces and
 * a user session, each taken from its own Dagger provider. The constructor stores the four
 * providers. injectMembers calls get() on each one and passes the value to a static setter in the
 * order client, vote API, transaction API, session. The setters assign the view model's fields
 * directly, so those fields must be reachable from this package.
 */
package com.galvotec.respect.shows.poll;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.application.APIInterfaceTxn;
import com.galvotec.respect.application.APIInterfaceVote;
import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteViewModel_MembersInjector implements MembersInjector<VoteViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<APIInterfaceVote> apiInterfaceVoteProvider;

  private final Provider<APIInterfaceTxn> apiInterfaceTxnProvider;

  private final Provider<UserSession> userSessionProvider;

  public VoteViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<APIInterfaceVote> apiInterfaceVoteProvider,
      Provider<APIInterfaceTxn> apiInterfaceTxnProvider,
      Provider<UserSession> userSessionProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apiInterfaceVoteProvider = apiInterfaceVoteProvider;
    this.apiInterfaceTxnProvider = apiInterfaceTxnProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Plain factory that passes the providers through to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<VoteViewModel> create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<APIInterfaceVote> apiInterfaceVoteProvider,
      Provider<APIInterfaceTxn> apiInterfaceTxnProvider,
      Provider<UserSession> userSessionProvider) {
    return new VoteViewModel_MembersInjector(apolloClientProvider, apiInterfaceVoteProvider, apiInterfaceTxnProvider, userSessionProvider);
  }

  /**
   * Each injection requests values through get(); whether they are shared instances depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(VoteViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    injectApiInterfaceVote(instance, apiInterfaceVoteProvider.get());
    injectApiInterfaceTxn(instance, apiInterfaceTxnProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectApolloClient(VoteViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectApiInterfaceVote(VoteViewModel instance,
      APIInterfaceVote apiInterfaceVote) {
    instance.apiInterfaceVote = apiInterfaceVote;
  }

  public static void injectApiInterfaceTxn(VoteViewModel instance,
      APIInterfaceTxn apiInterfaceTxn) {
    instance.apiInterfaceTxn = apiInterfaceTxn;
  }

  /**
   * Overwrites any session already held by the view model.
   */
  public static void injectUserSession(VoteViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
