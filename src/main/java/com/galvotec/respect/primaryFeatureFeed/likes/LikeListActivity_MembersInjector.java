/*
 * Fills three fields of a LikeListActivity, namely userSession, apolloClient and binder, each from
 * its own Provider. create and the constructor only store the three providers. Nothing is read
 * from them until injectMembers runs, and the static setters let a caller assign any single field
 * directly.
 */
package com.galvotec.respect.primaryFeatureFeed.likes;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeListActivity_MembersInjector implements MembersInjector<LikeListActivity> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Binder> binderProvider;

  public LikeListActivity_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Binder> binderProvider) {
    this.userSessionProvider = userSessionProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<LikeListActivity> create(Provider<UserSession> userSessionProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Binder> binderProvider) {
    return new LikeListActivity_MembersInjector(userSessionProvider, apolloClientProvider, binderProvider);
  }

  /**
   * Fields are set in a fixed order: session, then client, then binder. Each provider is asked
   * exactly once per call, so the providers' scopes decide whether activities share these objects.
   */
  @Override
  public void injectMembers(LikeListActivity instance) {
    injectUserSession(instance, userSessionProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  /**
   * Plain field assignment with no checks, so a null session is stored as given.
   */
  public static void injectUserSession(LikeListActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectApolloClient(LikeListActivity instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectBinder(LikeListActivity instance, Binder binder) {
    instance.binder = binder;
  }
}
