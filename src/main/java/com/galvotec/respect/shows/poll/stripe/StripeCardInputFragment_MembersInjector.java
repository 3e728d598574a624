/*
 * Sets the userSession and viewModelFactory fields of a StripeCardInputFragment through Dagger's
 * MembersInjector. The two Providers are stored at construction. Each injectMembers call takes a
 * value from both, user session first, then view-model factory, and assigns them through the
 * static methods, which callers may also use to set one field on its own.
 */
package com.galvotec.respect.shows.poll.stripe;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripeCardInputFragment_MembersInjector implements MembersInjector<StripeCardInputFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StripeCardInputFragment_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StripeCardInputFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StripeCardInputFragment_MembersInjector(userSessionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StripeCardInputFragment instance) {
    // Values are fetched at injection time, so a fragment injected later gets whatever the
    // Providers return then.
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUserSession(StripeCardInputFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(StripeCardInputFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
