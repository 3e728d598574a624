/*
 * Dagger members injector that sets the ApolloClient, FeedRepo and UserSession fields on a
 * FeedViewModel. injectMembers resolves each provider once and assigns the fields in that order
 * through the static setters, which other injection code can also call one at a time.
 */
package com.galvotec.respect.primaryFeatureFeed;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedViewModel_MembersInjector implements MembersInjector<FeedViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<UserSession> userSessionProvider;

  public FeedViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<UserSession> userSessionProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<FeedViewModel> create(Provider<ApolloClient> apolloClientProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<UserSession> userSessionProvider) {
    return new FeedViewModel_MembersInjector(apolloClientProvider, feedRepoProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(FeedViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    injectFeedRepo(instance, feedRepoProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectApolloClient(FeedViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  /**
   * FeedViewModel calls many methods on this field, so it must be set before those calls.
   */
  public static void injectFeedRepo(FeedViewModel instance, FeedRepo feedRepo) {
    instance.feedRepo = feedRepo;
  }

  public static void injectUserSession(FeedViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
