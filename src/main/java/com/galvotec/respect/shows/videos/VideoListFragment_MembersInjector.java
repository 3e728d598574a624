/*
 * Fills the binder and imageUtils fields of a VideoListFragment through Dagger's MembersInjector
 * interface. Both Providers are stored at construction. Each injectMembers call gets one value
 * from each Provider and passes it to the matching static setter. The static setters can also be
 * called directly with values already in hand.
 */
package com.galvotec.respect.shows.videos;

import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<Binder> binderProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public VideoListFragment_MembersInjector(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.binderProvider = binderProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<VideoListFragment> create(Provider<Binder> binderProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new VideoListFragment_MembersInjector(binderProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // Binder is fetched and assigned before ImageUtils, and each Provider.get call happens once
    // per injection.
    injectBinder(instance, binderProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectBinder(VideoListFragment instance, Binder binder) {
    instance.binder = binder;
  }

  public static void injectImageUtils(VideoListFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
