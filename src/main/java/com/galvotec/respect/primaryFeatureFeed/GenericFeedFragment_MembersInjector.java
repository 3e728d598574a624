/*
 * Dagger members injector that fills the view-model factory, binder and session fields of a
 * GenericFeedFragment. injectMembers calls get() once on each provider per injection and assigns
 * the results through static setters, which can also be called one by one.
 */
package com.galvotec.respect.primaryFeatureFeed;

import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericFeedFragment_MembersInjector implements MembersInjector<GenericFeedFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Binder> binderProvider;

  private final Provider<UserSession> userSessionProvider;

  public GenericFeedFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Binder> binderProvider, Provider<UserSession> userSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.binderProvider = binderProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<GenericFeedFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Binder> binderProvider,
      Provider<UserSession> userSessionProvider) {
    return new GenericFeedFragment_MembersInjector(viewModelFactoryProvider, binderProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(GenericFeedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBinder(instance, binderProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModelFactory(GenericFeedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBinder(GenericFeedFragment instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectUserSession(GenericFeedFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
