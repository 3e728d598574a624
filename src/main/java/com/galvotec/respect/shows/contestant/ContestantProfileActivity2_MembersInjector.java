/*
 * Supplies a ContestantProfileActivity2 with its binder, image utilities, user session and view
 * model factory, taken from four Dagger providers. The constructor keeps the providers.
 * injectMembers reads each one with get() and forwards the result to a static setter, always in
 * the order binder, image utilities, session, factory. Each static setter writes one field
 * directly and can be called alone, for instance to set a single dependency by hand.
 */
package com.galvotec.respect.shows.contestant;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestantProfileActivity2_MembersInjector implements MembersInjector<ContestantProfileActivity2> {
  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContestantProfileActivity2_MembersInjector(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that only forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<ContestantProfileActivity2> create(
      Provider<Binder> binderProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContestantProfileActivity2_MembersInjector(binderProvider, imageUtilsProvider, userSessionProvider, viewModelFactoryProvider);
  }

  /**
   * Nothing is checked for null here: whatever each provider returns is stored as it is, once per
   * call.
   */
  @Override
  public void injectMembers(ContestantProfileActivity2 instance) {
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field cannot be private.
   */
  public static void injectBinder(ContestantProfileActivity2 instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(ContestantProfileActivity2 instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectUserSession(ContestantProfileActivity2 instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(ContestantProfileActivity2 instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
