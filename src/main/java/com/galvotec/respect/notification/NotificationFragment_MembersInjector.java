/*
 * Fills a NotificationFragment's apolloClient and imageUtils fields after the fragment has been
 * created, taking each value from its Provider. create builds the injector from the two providers.
 * injectMembers then calls get() on each provider once per injection and writes the result through
 * the static helpers, which can also set a single field directly with a ready value.
 */
package com.galvotec.respect.notification;

import com.galvotec.respect.utils.ImageUtils;
import com.apollographql.apollo.ApolloClient;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<ImageUtils> imageUtilsProvider;

  public NotificationFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider, Provider<ImageUtils> imageUtilsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<ApolloClient> apolloClientProvider, Provider<ImageUtils> imageUtilsProvider) {
    return new NotificationFragment_MembersInjector(apolloClientProvider, imageUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Each injection takes a new get() from the provider, so whether fragments share one client
    // depends on that provider.
    injectApolloClient(instance, apolloClientProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to stay visible to this package rather than
   * private.
   */
  public static void injectApolloClient(NotificationFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectImageUtils(NotificationFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
