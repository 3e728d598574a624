/*
 * Sets the imageUtils field of an AuthEditProfileFragment from a provider. injectMembers fetches a
 * value from the provider on each call and writes the field directly, which requires the field to
 * be non-private.
 */
package com.galvotec.respect.auth;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthEditProfileFragment_MembersInjector implements MembersInjector<AuthEditProfileFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AuthEditProfileFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AuthEditProfileFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new AuthEditProfileFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AuthEditProfileFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  // Usable without an injector instance, for example to set imageUtils on a fragment by hand.
  public static void injectImageUtils(AuthEditProfileFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
