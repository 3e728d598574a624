/*
 * Fills the four injected fields of a ShowsFragment through Dagger's MembersInjector contract. One
 * Provider per dependency is stored when the injector is built; injectMembers takes a value from
 * each and passes it to a matching static setter that assigns the package-visible field. Unlike
 * the activity's injector it also supplies a UserSession.
 */
package com.galvotec.respect.shows;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUitlsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Binder> binderProvider;

  /**
   * Takes providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public ShowsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUitlsProvider, Provider<UserSession> userSessionProvider,
      Provider<Binder> binderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUitlsProvider = imageUitlsProvider;
    this.userSessionProvider = userSessionProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<ShowsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageUtils> imageUitlsProvider,
      Provider<UserSession> userSessionProvider, Provider<Binder> binderProvider) {
    return new ShowsFragment_MembersInjector(viewModelFactoryProvider, imageUitlsProvider, userSessionProvider, binderProvider);
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    // Fields are filled in this order: factory, image utils, user session, binder; a get() that
    // throws leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUitls(instance, imageUitlsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  public static void injectViewModelFactory(ShowsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUitls(ShowsFragment instance, ImageUtils imageUitls) {
    instance.imageUitls = imageUitls;
  }

  public static void injectUserSession(ShowsFragment instance, UserSession userSession) {
    // Plain field write with no null check; whatever the provider returns is stored as is.
    instance.userSession = userSession;
  }

  public static void injectBinder(ShowsFragment instance, Binder binder) {
    instance.binder = binder;
  }
}
