/*
 * Performs Dagger field injection for OpenFragmentOldActivity. On each injectMembers call the
 * injector asks its ViewModelFactory provider for a value and writes it into the activity's
 * viewModelFactory field, which must be reachable from this package for the direct assignment.
 */
package com.galvotec.respect.webviewFragment;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenFragmentOldActivity_MembersInjector implements MembersInjector<OpenFragmentOldActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OpenFragmentOldActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<OpenFragmentOldActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OpenFragmentOldActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OpenFragmentOldActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OpenFragmentOldActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
