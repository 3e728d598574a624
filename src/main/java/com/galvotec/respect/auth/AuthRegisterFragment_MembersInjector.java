/*
 * Sets the ImageUtils field of a registration screen instance: injectMembers takes one value from
 * the provider on each call and passes it to injectImageUtils, which writes the field directly.
 */
package com.galvotec.respect.auth;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRegisterFragment_MembersInjector implements MembersInjector<AuthRegisterFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AuthRegisterFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AuthRegisterFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new AuthRegisterFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AuthRegisterFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * A plain field write, so the field must be visible within this package; it can also be called
   * on its own to set a value without a provider.
   */
  public static void injectImageUtils(AuthRegisterFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
