/*
 * Sets the user session on a DonationFromFragment, the only member this injector fills.
 */
package com.galvotec.respect.donation;

import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationFromFragment_MembersInjector implements MembersInjector<DonationFromFragment> {
  private final Provider<UserSession> userSessionProvider;

  public DonationFromFragment_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<DonationFromFragment> create(
      Provider<UserSession> userSessionProvider) {
    return new DonationFromFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(DonationFromFragment instance) {
    // The session is requested from the provider on each injectMembers call, so each fragment
    // instance injected reads it again instead of reusing a stored value.
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(DonationFromFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
