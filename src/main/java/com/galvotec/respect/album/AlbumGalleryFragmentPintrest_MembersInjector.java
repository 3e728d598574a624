/*
 * Sets the imageUtils field of an AlbumGalleryFragmentPintrest. The provider is kept by create or
 * the constructor, and injectMembers passes the ImageUtils it gets to injectImageUtils, which
 * writes the field.
 */
package com.galvotec.respect.album;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumGalleryFragmentPintrest_MembersInjector implements MembersInjector<AlbumGalleryFragmentPintrest> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AlbumGalleryFragmentPintrest_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AlbumGalleryFragmentPintrest> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new AlbumGalleryFragmentPintrest_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AlbumGalleryFragmentPintrest instance) {
    // get() runs on every injection, so whether instances share one ImageUtils depends on how the
    // provider is scoped.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(
      AlbumGalleryFragmentPintrest instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
