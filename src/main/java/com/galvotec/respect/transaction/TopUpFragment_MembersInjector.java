/*
 * Fills a TopUpFragment's imageUtils and userSession fields and implements Dagger's
 * MembersInjector. The two providers come in through the constructor or create. Each injectMembers
 * call takes one value from each provider, image utilities first, and hands them to static setters
 * that only assign the fields and can also be called alone.
 */
package com.galvotec.respect.transaction;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.utils.ImageUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopUpFragment_MembersInjector implements MembersInjector<TopUpFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;
  private final Provider<UserSession> userSessionProvider;

  public TopUpFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<TopUpFragment> create(Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider) {
    return new TopUpFragment_MembersInjector(imageUtilsProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(TopUpFragment instance) {
    // Both providers are asked again on every call, and whatever the fields held is overwritten.
    injectImageUtils(instance, imageUtilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectImageUtils(TopUpFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectUserSession(TopUpFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
