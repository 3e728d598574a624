/*
 * Sets the viewModelFactory and userSession fields of a PaymentSourceFragment through Dagger's
 * MembersInjector. Two Providers are kept from construction. injectMembers takes one value from
 * each, view-model factory first, then user session, and assigns them through the static inject
 * methods, which can also set a single field directly.
 */
package com.galvotec.respect.shows.poll.stripe;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSourceFragment_MembersInjector implements MembersInjector<PaymentSourceFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  public PaymentSourceFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PaymentSourceFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new PaymentSourceFragment_MembersInjector(viewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(PaymentSourceFragment instance) {
    // Each injection calls get() again, so the instances depend on each Provider's binding rather
    // than on this object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModelFactory(PaymentSourceFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(PaymentSourceFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
