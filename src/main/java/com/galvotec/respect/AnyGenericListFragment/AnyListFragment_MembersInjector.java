/*
 * Sets the imageUtils field of an AnyListFragment from a Provider, so the fragment gets its
 * ImageUtils after it is built. create wraps the provider, and injectMembers calls get on it once
 * per call and passes the result to the static injectImageUtils, which can also be called directly
 * with an existing value.
 */
package com.galvotec.respect.AnyGenericListFragment;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnyListFragment_MembersInjector implements MembersInjector<AnyListFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AnyListFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AnyListFragment> create(Provider<ImageUtils> imageUtilsProvider) {
    return new AnyListFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AnyListFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(AnyListFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
