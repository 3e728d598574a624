/*
 * Fills the binder and imageUtils fields of a SingleVideoFragment through Dagger's MembersInjector
 * interface. Both Providers are stored at construction. Each injectMembers call gets one fresh
 * value from each Provider and hands it to the matching static setter. The static setters can also
 * be called on their own to assign values already at hand.
 */
package com.galvotec.respect.shows.videos;

import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleVideoFragment_MembersInjector implements MembersInjector<SingleVideoFragment> {
  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public SingleVideoFragment_MembersInjector(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<SingleVideoFragment> create(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new SingleVideoFragment_MembersInjector(binderProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(SingleVideoFragment instance) {
    // Binder is fetched and assigned first, then ImageUtils. Each Provider.get call happens once
    // per injection.
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectBinder(SingleVideoFragment instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(SingleVideoFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
