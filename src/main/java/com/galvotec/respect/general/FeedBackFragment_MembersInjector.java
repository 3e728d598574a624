/*
 * Sets the userSession field of a FeedBackFragment from a stored provider. injectMembers fetches
 * the session and passes it to the static injectUserSession, which a caller can also use alone
 * with a session it already holds.
 */
package com.galvotec.respect.general;

import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackFragment_MembersInjector implements MembersInjector<FeedBackFragment> {
  private final Provider<UserSession> userSessionProvider;

  public FeedBackFragment_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<FeedBackFragment> create(
      Provider<UserSession> userSessionProvider) {
    return new FeedBackFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(FeedBackFragment instance, UserSession userSession) {
    // A null instance throws NullPointerException here, and a null session is stored as it is.
    instance.userSession = userSession;
  }
}
