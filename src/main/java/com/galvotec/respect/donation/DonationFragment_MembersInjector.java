/*
 * Injects the four collaborators DonationFragment needs: a ViewModelFactory, the user session, a
 * Binder and ImageUtils. create() captures one provider for each dependency. injectMembers
 * resolves each provider once per call and assigns each value to its field in that fixed order.
 * The static per-field methods let a caller set one dependency without going through any provider.
 */
package com.galvotec.respect.donation;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationFragment_MembersInjector implements MembersInjector<DonationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public DonationFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<DonationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new DonationFragment_MembersInjector(viewModelFactoryProvider, userSessionProvider, binderProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(DonationFragment instance) {
    // Calling injectMembers twice on the same fragment queries every provider again and overwrites
    // all four fields with whatever the providers now return.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectViewModelFactory(DonationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(DonationFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectBinder(DonationFragment instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(DonationFragment instance, ImageUtils imageUtils) {
    // All four assignments are plain field writes with no null check, so a provider that returns
    // null leaves that field null.
    instance.imageUtils = imageUtils;
  }
}
