/*
 * Fills PaymentWebViewActivity's viewModelFactory field and implements Dagger's MembersInjector.
 * create wraps the provider in a new injector. Each injectMembers call takes one value from that
 * provider and hands it to the static injectViewModelFactory, which only assigns the field and can
 * also be called directly with a ready factory.
 */
package com.galvotec.respect.transaction;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentWebViewActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentWebViewActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PaymentWebViewActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentWebViewActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
