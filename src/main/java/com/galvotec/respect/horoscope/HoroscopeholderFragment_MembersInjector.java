/*
 * Assigns an ImageUtils to a HoroscopeholderFragment that already exists. create wraps the
 * provider in a new injector, and each injectMembers call draws one ImageUtils from it and stores
 * it through injectImageUtils.
 */
package com.galvotec.respect.horoscope;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopeholderFragment_MembersInjector implements MembersInjector<HoroscopeholderFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public HoroscopeholderFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<HoroscopeholderFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new HoroscopeholderFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(HoroscopeholderFragment instance) {
    // No check is made here, so a provider that returns null leaves imageUtils null.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(HoroscopeholderFragment instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
