/*
 * Fills the imageUtils field of a StaffDetailsFragment through Dagger's MembersInjector interface.
 * injectMembers takes one ImageUtils from the stored Provider per call and passes it to the static
 * injectImageUtils. That static method assigns the field directly and can be used without an
 * injector instance.
 */
package com.galvotec.respect.shows.staff;

import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffDetailsFragment_MembersInjector implements MembersInjector<StaffDetailsFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public StaffDetailsFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<StaffDetailsFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new StaffDetailsFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(StaffDetailsFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(StaffDetailsFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
