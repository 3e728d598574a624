/*
 * Sets the view model factory and image utility fields of a ContestantListFragment from two Dagger
 * providers. injectMembers takes one value from each provider through get() and passes it to the
 * matching static setter, with the factory first.
 */
package com.galvotec.respect.shows.contestant;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestantListFragment_MembersInjector implements MembersInjector<ContestantListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUitlsProvider;

  public ContestantListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUitlsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUitlsProvider = imageUitlsProvider;
  }

  public static MembersInjector<ContestantListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUitlsProvider) {
    return new ContestantListFragment_MembersInjector(viewModelFactoryProvider, imageUitlsProvider);
  }

  /**
   * Makes a new get() call for each injection, so whether fragments share an object depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(ContestantListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUitls(instance, imageUitlsProvider.get());
  }

  public static void injectViewModelFactory(ContestantListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Targets the field spelled imageUitls, so the fragment must declare a field of exactly that
   * name that is reachable from this package.
   */
  public static void injectImageUitls(ContestantListFragment instance, ImageUtils imageUitls) {
    instance.imageUitls = imageUitls;
  }
}
