/*
 * Fills three fields of a UserListActivity, namely userSession, viewModelFactory and binder, each
 * from its own Provider. The constructor and create only keep the providers. Values are fetched
 * when injectMembers runs, and the static setters allow one field to be assigned on its own.
 */
package com.galvotec.respect.primaryFeatureFeed.list;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Binder> binderProvider;

  public UserListActivity_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Binder> binderProvider) {
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<UserListActivity> create(Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Binder> binderProvider) {
    return new UserListActivity_MembersInjector(userSessionProvider, viewModelFactoryProvider, binderProvider);
  }

  /**
   * Fields are set in a fixed order: session, then view-model factory, then binder. Each provider
   * is asked once per call, so the providers' scopes decide whether activities share these
   * objects.
   */
  @Override
  public void injectMembers(UserListActivity instance) {
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  /**
   * Plain field assignment with no checks, so whatever value is passed, null included, is stored.
   */
  public static void injectUserSession(UserListActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(UserListActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBinder(UserListActivity instance, Binder binder) {
    instance.binder = binder;
  }
}
