/*
 * Sets the three injected fields of a ShowViewModel through Dagger's MembersInjector contract.
 * Providers are stored at construction, and injectMembers pulls one value from each and passes it
 * to a static setter that writes the field. The setters are public and static, so a single field
 * can be set on its own.
 */
package com.galvotec.respect.shows;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowViewModel_MembersInjector implements MembersInjector<ShowViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ShowsRepo> showsRepoProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Takes providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public ShowViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<ShowsRepo> showsRepoProvider, Provider<UserSession> userSessionProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.showsRepoProvider = showsRepoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ShowViewModel> create(
      Provider<ApolloClient> apolloClientProvider, Provider<ShowsRepo> showsRepoProvider,
      Provider<UserSession> userSessionProvider) {
    return new ShowViewModel_MembersInjector(apolloClientProvider, showsRepoProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(ShowViewModel instance) {
    // Order is Apollo client, then repository, then user session, each get() called just before
    // its assignment.
    injectApolloClient(instance, apolloClientProvider.get());
    injectShowsRepo(instance, showsRepoProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectApolloClient(ShowViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectShowsRepo(ShowViewModel instance, ShowsRepo showsRepo) {
    // The repository set here is the one whose LiveData the view model hands out to its observers.
    instance.showsRepo = showsRepo;
  }

  public static void injectUserSession(ShowViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
