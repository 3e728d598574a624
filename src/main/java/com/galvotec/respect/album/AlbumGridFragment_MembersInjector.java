/*
 * Supplies an AlbumGridFragment with its ImageUtils: injectMembers pulls one from the stored
 * provider and hands it to injectImageUtils for the field assignment.
 */
package com.galvotec.respect.album;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumGridFragment_MembersInjector implements MembersInjector<AlbumGridFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AlbumGridFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AlbumGridFragment> create(Provider<ImageUtils> imageUtilsProvider) {
    return new AlbumGridFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AlbumGridFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * No null check here, so whatever the provider returns, null included, goes straight into the
   * field.
   */
  public static void injectImageUtils(
      AlbumGridFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
