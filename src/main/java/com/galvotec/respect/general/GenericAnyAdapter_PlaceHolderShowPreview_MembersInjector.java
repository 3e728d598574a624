/*
 * Wires two fields of a GenericAnyAdapter.PlaceHolderShowPreview. The constructor stores a
 * ViewModelFactory provider and a Binder provider, and injectMembers pulls one value from each and
 * assigns them through the two static setters, factory first and then binder.
 */
package com.galvotec.respect.general;

import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector implements MembersInjector<GenericAnyAdapter.PlaceHolderShowPreview> {
  /**
   * Supplies the ViewModelFactory that is written to the target's viewModelProvider field.
   */
  private final Provider<ViewModelFactory> viewModelProvider;

  private final Provider<Binder> binderProvider;

  public GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector(
      Provider<ViewModelFactory> viewModelProvider, Provider<Binder> binderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<GenericAnyAdapter.PlaceHolderShowPreview> create(
      Provider<ViewModelFactory> viewModelProvider, Provider<Binder> binderProvider) {
    return new GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector(viewModelProvider, binderProvider);
  }

  @Override
  public void injectMembers(GenericAnyAdapter.PlaceHolderShowPreview instance) {
    // Order matters only on failure: if binderProvider.get() throws, viewModelProvider is already
    // set and binder keeps its previous value.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  public static void injectViewModelProvider(GenericAnyAdapter.PlaceHolderShowPreview instance,
      ViewModelFactory viewModelProvider) {
    // The field is written directly from another class, so it cannot be private for this to
    // compile.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectBinder(GenericAnyAdapter.PlaceHolderShowPreview instance,
      Binder binder) {
    instance.binder = binder;
  }
}
