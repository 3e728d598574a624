/*
 * Fills the userSession, viewModelFactory and imageUtils fields of a VoteDenomFragment2 for
 * Dagger. The constructor, or create, keeps three Providers. Each injectMembers call asks every
 * Provider for a value and assigns the results in the order user session, view-model factory,
 * image utilities. The static inject methods set one field directly from a value the caller
 * already has, which works because those fields are reachable from this package.
 */
package com.galvotec.respect.shows.poll.npay;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDenomFragment2_MembersInjector implements MembersInjector<VoteDenomFragment2> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public VoteDenomFragment2_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<VoteDenomFragment2> create(
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new VoteDenomFragment2_MembersInjector(userSessionProvider, viewModelFactoryProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(VoteDenomFragment2 instance) {
    // Each call takes a new get() from every Provider, so whether the fragment receives a shared
    // or a fresh object depends on how that Provider is bound.
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectUserSession(VoteDenomFragment2 instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(VoteDenomFragment2 instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUtils(VoteDenomFragment2 instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
