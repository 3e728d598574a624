/*
 * Fills the three injectable fields of an AuditionFormFragment from Dagger providers that are held
 * since construction. injectMembers asks each provider for a value with get() and hands it to a
 * static setter, in the order image utilities, user session, view model factory. The static
 * setters also let callers assign one field at a time without a provider.
 */
package com.galvotec.respect.shows.audition;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditionFormFragment_MembersInjector implements MembersInjector<AuditionFormFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuditionFormFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuditionFormFragment> create(
      Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuditionFormFragment_MembersInjector(imageUtilsProvider, userSessionProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on every provider for each injection, so whether two fragments share one object
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(AuditionFormFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package.
   */
  public static void injectImageUtils(AuditionFormFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectUserSession(AuditionFormFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(AuditionFormFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
