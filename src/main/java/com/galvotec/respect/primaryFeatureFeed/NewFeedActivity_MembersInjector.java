/*
 * Injects a ViewModelFactory into a NewFeedActivity's viewModelFactory field. The value is pulled
 * from the held Provider each time injectMembers runs.
 */
package com.galvotec.respect.primaryFeatureFeed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeedActivity_MembersInjector implements MembersInjector<NewFeedActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewFeedActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewFeedActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewFeedActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call asks the provider again, so whether activities share one factory depends on how that
   * provider is scoped.
   */
  @Override
  public void injectMembers(NewFeedActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that a caller already holding a factory can set the field without going through a
   * provider.
   */
  public static void injectViewModelFactory(NewFeedActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
