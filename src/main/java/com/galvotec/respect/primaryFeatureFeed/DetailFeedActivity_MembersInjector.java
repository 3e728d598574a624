/*
 * Dagger members injector that fills four fields on a DetailFeedActivity from providers.
 * injectMembers calls get() once on each provider per call, in a fixed order, and hands each
 * result to a static setter. The static setters let other injection code set a single field, which
 * is why the activity's fields must be visible from this package.
 */
package com.galvotec.respect.primaryFeatureFeed;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFeedActivity_MembersInjector implements MembersInjector<DetailFeedActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public DetailFeedActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * Factory used instead of the constructor; it only stores the providers and resolves nothing
   * yet.
   */
  public static MembersInjector<DetailFeedActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new DetailFeedActivity_MembersInjector(viewModelFactoryProvider, userSessionProvider, binderProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(DetailFeedActivity instance) {
    // Each provider decides whether get() returns a new or a shared instance; this code asks once
    // per injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectViewModelFactory(DetailFeedActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(DetailFeedActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectBinder(DetailFeedActivity instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(DetailFeedActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
