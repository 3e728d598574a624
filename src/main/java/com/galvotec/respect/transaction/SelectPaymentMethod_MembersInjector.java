/*
 * Fills three fields of a SelectPaymentMethod and implements Dagger's MembersInjector. The
 * injector keeps one provider per field, handed in through the constructor or create.
 * injectMembers asks each provider for one value and passes it to the matching static setter, in
 * this order: view-model factory, image utilities, user session. Each static setter only assigns
 * its field, so it can also set one dependency directly without the providers.
 */
package com.galvotec.respect.transaction;

import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectPaymentMethod_MembersInjector implements MembersInjector<SelectPaymentMethod> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<ImageUtils> imageUtilsProvider;
  private final Provider<UserSession> userSessionProvider;

  public SelectPaymentMethod_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<SelectPaymentMethod> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageUtils> imageUtilsProvider, Provider<UserSession> userSessionProvider) {
    return new SelectPaymentMethod_MembersInjector(viewModelFactoryProvider, imageUtilsProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(SelectPaymentMethod instance) {
    // Every injectMembers call asks all three providers again, so injecting the same instance
    // twice reassigns every field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModelFactory(SelectPaymentMethod instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUtils(SelectPaymentMethod instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectUserSession(SelectPaymentMethod instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
