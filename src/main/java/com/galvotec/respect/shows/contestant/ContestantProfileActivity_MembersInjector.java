/*
 * Injects four dependencies into a ContestantProfileActivity: a binder, image utilities, a user
 * session and a view model factory. The providers are captured once in the constructor and never
 * reassigned. Each injectMembers call pulls one value from every provider and passes it to the
 * matching static setter in a fixed order. The setters assign the activity's fields directly and
 * are public, so single fields can be set without going through a provider.
 */
package com.galvotec.respect.shows.contestant;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestantProfileActivity_MembersInjector implements MembersInjector<ContestantProfileActivity> {
  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContestantProfileActivity_MembersInjector(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor, so the argument order must match its parameter order.
   */
  public static MembersInjector<ContestantProfileActivity> create(
      Provider<Binder> binderProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContestantProfileActivity_MembersInjector(binderProvider, imageUtilsProvider, userSessionProvider, viewModelFactoryProvider);
  }

  /**
   * Runs four get() calls per injection, so repeated injections may receive new or shared objects
   * depending on each provider's scope.
   */
  @Override
  public void injectMembers(ContestantProfileActivity instance) {
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBinder(ContestantProfileActivity instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(ContestantProfileActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  /**
   * Like the other setters, it overwrites any value already in the field.
   */
  public static void injectUserSession(ContestantProfileActivity instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(ContestantProfileActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
