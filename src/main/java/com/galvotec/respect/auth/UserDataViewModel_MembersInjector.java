/*
 * Sets the DAO and user session fields of a UserDataViewModel from two Dagger providers. The
 * injector holds only the providers, and each injectMembers call takes fresh values from them.
 */
package com.galvotec.respect.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataViewModel_MembersInjector implements MembersInjector<UserDataViewModel> {
  private final Provider<DataDao> dataDaoProvider;

  private final Provider<UserSession> userSessionProvider;

  public UserDataViewModel_MembersInjector(Provider<DataDao> dataDaoProvider,
      Provider<UserSession> userSessionProvider) {
    this.dataDaoProvider = dataDaoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<UserDataViewModel> create(Provider<DataDao> dataDaoProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserDataViewModel_MembersInjector(dataDaoProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(UserDataViewModel instance) {
    // Neither setter reads the other field, so the order of these two calls has no effect.
    injectDataDao(instance, dataDaoProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * The static setters write directly into package-visible fields of the view model.
   */
  public static void injectDataDao(UserDataViewModel instance, DataDao dataDao) {
    instance.dataDao = dataDao;
  }

  public static void injectUserSession(UserDataViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
