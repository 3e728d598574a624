/*
 * Sets the user session and image utilities fields of a SplashScreenActivity from two Dagger
 * providers. A caller builds the injector once, through create or the constructor, and then calls
 * injectMembers on each activity instance.
 */
package com.galvotec.respect.auth;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public SplashScreenActivity_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<UserSession> userSessionProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new SplashScreenActivity_MembersInjector(userSessionProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Both providers are read at injection time, not at construction, so each call gets whatever
    // the providers return at that moment.
    injectUserSession(instance, userSessionProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * These static setters write straight into the activity's fields, so those fields must not be
   * private.
   */
  public static void injectUserSession(SplashScreenActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectImageUtils(SplashScreenActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
