/*
 * Sets the userSession, viewModelFactory and imageUtils fields of a VoteDenomFragment through
 * Dagger's MembersInjector. Three Providers are held from construction. injectMembers pulls one
 * value from each and hands it to the matching static inject method, user session first and image
 * utilities last. The static methods can also be called alone to assign a single field, since the
 * fragment exposes these fields to this package.
 */
package com.galvotec.respect.shows.poll.npay;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDenomFragment_MembersInjector implements MembersInjector<VoteDenomFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public VoteDenomFragment_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<VoteDenomFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new VoteDenomFragment_MembersInjector(userSessionProvider, viewModelFactoryProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(VoteDenomFragment instance) {
    // get() is called at injection time, not at construction, so every fragment injected reads its
    // Providers anew.
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectUserSession(VoteDenomFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(VoteDenomFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUtils(VoteDenomFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
