/*
 * Fills the imageUtils field of an AlbumGalleryFragment with an ImageUtils taken from the provider
 * it holds; injectMembers fetches the value and injectImageUtils stores it.
 */
package com.galvotec.respect.album;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumGalleryFragment_MembersInjector implements MembersInjector<AlbumGalleryFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public AlbumGalleryFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<AlbumGalleryFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new AlbumGalleryFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(AlbumGalleryFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * Static so a caller holding an ImageUtils can set the field without an injector; the direct
   * write needs imageUtils to be non-private and visible from this package.
   */
  public static void injectImageUtils(
      AlbumGalleryFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
