/*
 * Fills three fields of a NewsFragmentOld: imageUtils, viewModelFactory and newsRepoOld. create
 * and the constructor store one provider per field, and injectMembers then reads each provider in
 * turn and assigns the result through the matching static setter. The setters can also be called
 * one at a time, so a caller can set a single field with a value it already holds.
 */
package com.galvotec.respect.news;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragmentOld_MembersInjector implements MembersInjector<NewsFragmentOld> {
  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<NewsRepoOld> newsRepoOldProvider;

  /**
   * Keeps the three providers without calling them, so no value is fetched until injectMembers
   * runs.
   */
  public NewsFragmentOld_MembersInjector(Provider<ImageUtils> imageUtilsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NewsRepoOld> newsRepoOldProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newsRepoOldProvider = newsRepoOldProvider;
  }

  public static MembersInjector<NewsFragmentOld> create(Provider<ImageUtils> imageUtilsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NewsRepoOld> newsRepoOldProvider) {
    return new NewsFragmentOld_MembersInjector(imageUtilsProvider, viewModelFactoryProvider, newsRepoOldProvider);
  }

  @Override
  public void injectMembers(NewsFragmentOld instance) {
    // Fields are set in this fixed order. If a later get() throws, the fields before it keep their
    // new values and the rest keep their old ones.
    injectImageUtils(instance, imageUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNewsRepoOld(instance, newsRepoOldProvider.get());
  }

  public static void injectImageUtils(NewsFragmentOld instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectViewModelFactory(NewsFragmentOld instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNewsRepoOld(NewsFragmentOld instance, NewsRepoOld newsRepoOld) {
    // Replaces any earlier repo reference, with no null check.
    instance.newsRepoOld = newsRepoOld;
  }
}
