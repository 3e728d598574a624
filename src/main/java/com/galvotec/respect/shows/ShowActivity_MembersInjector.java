/*
 * Fills the three injected fields of a ShowActivity through Dagger's MembersInjector contract. The
 * constructor or create stores one Provider per dependency, and injectMembers asks each provider
 * for a value and hands it to a static setter that assigns the matching field. The static setters
 * can also be called alone to set a single field on an instance.
 */
package com.galvotec.respect.shows;

import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowActivity_MembersInjector implements MembersInjector<ShowActivity> {
  /**
   * Providers are kept and only queried when injectMembers runs, so no dependency is resolved when
   * this injector is built.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageUtils> imageUitlsProvider;

  private final Provider<Binder> binderProvider;

  public ShowActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageUtils> imageUitlsProvider, Provider<Binder> binderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageUitlsProvider = imageUitlsProvider;
    this.binderProvider = binderProvider;
  }

  /**
   * Same as the constructor; the arguments go in the same order as the fields.
   */
  public static MembersInjector<ShowActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageUtils> imageUitlsProvider,
      Provider<Binder> binderProvider) {
    return new ShowActivity_MembersInjector(viewModelFactoryProvider, imageUitlsProvider, binderProvider);
  }

  @Override
  public void injectMembers(ShowActivity instance) {
    // Fields are set in this order: view model factory, image utils, binder; each provider's get()
    // runs just before its own assignment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageUitls(instance, imageUitlsProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  public static void injectViewModelFactory(ShowActivity instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must be visible from this package rather than
    // private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageUitls(ShowActivity instance, ImageUtils imageUitls) {
    instance.imageUitls = imageUitls;
  }

  public static void injectBinder(ShowActivity instance, Binder binder) {
    instance.binder = binder;
  }
}
