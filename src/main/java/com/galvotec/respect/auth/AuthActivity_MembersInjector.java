/*
 * Fills the userSession and feedRepo fields of an AuthActivity from two providers. On each call,
 * injectMembers asks each provider for a value and assigns the fields directly, so those fields
 * must stay visible within this package. The static inject methods let a single field be set on
 * its own.
 */
package com.galvotec.respect.auth;

import com.galvotec.respect.primaryFeatureFeed.FeedRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public AuthActivity_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<FeedRepo> feedRepoProvider) {
    this.userSessionProvider = userSessionProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<UserSession> userSessionProvider,
      Provider<FeedRepo> feedRepoProvider) {
    return new AuthActivity_MembersInjector(userSessionProvider, feedRepoProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // userSession is assigned before feedRepo; each get() may return a new or a shared object,
    // depending on the provider.
    injectUserSession(instance, userSessionProvider.get());
    injectFeedRepo(instance, feedRepoProvider.get());
  }

  public static void injectUserSession(AuthActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFeedRepo(AuthActivity instance, FeedRepo feedRepo) {
    instance.feedRepo = feedRepo;
  }
}
