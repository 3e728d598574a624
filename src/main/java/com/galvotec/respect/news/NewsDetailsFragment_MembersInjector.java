/*
 * Injects ImageUtils into a NewsDetailsFragment, a target type separate from NewsDetailFragment in
 * the same package. injectMembers takes one value from the stored provider on each call and writes
 * it through injectImageUtils.
 */
package com.galvotec.respect.news;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public NewsDetailsFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<NewsDetailsFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new NewsDetailsFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(NewsDetailsFragment instance) {
    // A fresh get() on every call means each fragment receives whatever the provider yields at
    // that moment, whether a shared instance or a new one.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(NewsDetailsFragment instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
