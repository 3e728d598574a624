/*
 * Dagger members injector that fills the session, binder and view-model factory fields of a
 * GenericFeedProfileFragment. injectMembers resolves each provider once per call, in that order,
 * and writes the results through static setters that other injection code can also call on their
 * own.
 */
package com.galvotec.respect.primaryFeatureFeed;

import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericFeedProfileFragment_MembersInjector
    implements MembersInjector<GenericFeedProfileFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<Binder> binderProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GenericFeedProfileFragment_MembersInjector(
      Provider<UserSession> userSessionProvider,
      Provider<Binder> binderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.userSessionProvider = userSessionProvider;
    this.binderProvider = binderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Stores the providers only, in the same order as the constructor; nothing is resolved until
   * injection.
   */
  public static MembersInjector<GenericFeedProfileFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<Binder> binderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GenericFeedProfileFragment_MembersInjector(
        userSessionProvider, binderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GenericFeedProfileFragment instance) {
    injectUserSession(instance, userSessionProvider.get());
    injectBinder(instance, binderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write with no checks, so a null from the provider is stored as given.
   */
  public static void injectUserSession(
      GenericFeedProfileFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectBinder(GenericFeedProfileFragment instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectViewModelFactory(
      GenericFeedProfileFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
