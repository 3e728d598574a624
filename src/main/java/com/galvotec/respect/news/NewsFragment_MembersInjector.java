/*
 * Gives a NewsFragment both an ApolloClient and an ImageUtils. The injector keeps a provider for
 * each, and injectMembers fetches the client first and then the ImageUtils, storing each through
 * its own static setter.
 */
package com.galvotec.respect.news;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.utils.ImageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public NewsFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<ApolloClient> apolloClientProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    return new NewsFragment_MembersInjector(apolloClientProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    // This runs only after the client is stored, so a failing ImageUtils provider leaves
    // apolloClient set and imageUtils unchanged.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectApolloClient(NewsFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectImageUtils(NewsFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
