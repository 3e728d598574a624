/*
 * Supplies the imageUtils field of a NewsDetailFragment. The injector holds an ImageUtils
 * provider, and injectMembers gets a value from it and writes it through the static
 * injectImageUtils.
 */
package com.galvotec.respect.news;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public NewsDetailFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new NewsDetailFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(NewsDetailFragment instance, ImageUtils imageUtils) {
    // The instance must not be null, or this field write throws NullPointerException.
    instance.imageUtils = imageUtils;
  }
}
