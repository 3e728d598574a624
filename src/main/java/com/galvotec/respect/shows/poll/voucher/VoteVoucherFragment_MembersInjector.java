/*
 * Sets the viewModelFactory field of a VoteVoucherFragment through Dagger's MembersInjector
 * interface. The instance holds a Provider, and each injectMembers call asks it for one
 * ViewModelFactory and passes it to the static injectViewModelFactory, which can also be called on
 * its own to assign a factory already in hand.
 */
package com.galvotec.respect.shows.poll.voucher;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteVoucherFragment_MembersInjector implements MembersInjector<VoteVoucherFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public VoteVoucherFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VoteVoucherFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VoteVoucherFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VoteVoucherFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VoteVoucherFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment with no null check, so the field must be visible from this package
    // and a null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
