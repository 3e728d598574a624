/*
 * Fills the four dependency fields of a DashBoardActivity (user session, feed repository,
 * view-model factory and image helper) from providers held since construction. injectMembers asks
 * each provider for one value, in a fixed order, and hands it to a matching static setter that
 * writes the field directly. The setters are public and static, so they can also fill a single
 * field without a provider.
 */
package com.galvotec.respect.dashboard;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.FeedRepo;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  /**
   * One provider per field; each is read only inside injectMembers, once per call.
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public DashBoardActivity_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<FeedRepo> feedRepoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<DashBoardActivity> create(
      Provider<UserSession> userSessionProvider, Provider<FeedRepo> feedRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageUtils> imageUtilsProvider) {
    return new DashBoardActivity_MembersInjector(userSessionProvider, feedRepoProvider, viewModelFactoryProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(DashBoardActivity instance) {
    // Each call does a fresh get(), so whether two activities share an instance depends on how the
    // provider scopes it.
    injectUserSession(instance, userSessionProvider.get());
    injectFeedRepo(instance, feedRepoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectUserSession(DashBoardActivity instance, UserSession userSession) {
    // Assigning the field directly from this class needs it to be visible within the package, so
    // it cannot be private.
    instance.userSession = userSession;
  }

  public static void injectFeedRepo(DashBoardActivity instance, FeedRepo feedRepo) {
    instance.feedRepo = feedRepo;
  }

  public static void injectViewModelFactory(DashBoardActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUtils(DashBoardActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
