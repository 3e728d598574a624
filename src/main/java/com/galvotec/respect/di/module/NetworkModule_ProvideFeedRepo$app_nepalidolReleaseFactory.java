/*
 * Builds the FeedRepo from three collaborators: an ApolloClient (a GraphQL client), a FeedDao and
 * a DataDao. The constructor and create only keep the three providers. get passes them to
 * provideInstance, which resolves each one and calls the proxy method. That method calls
 * NetworkModule.provideFeedRepo$app_nepalidolRelease and null-checks the result.
 */
package com.galvotec.respect.di.module;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.db.FeedDao;
import com.galvotec.respect.primaryFeatureFeed.FeedRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory implements Factory<FeedRepo> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<FeedDao> feedDaoProvider;

  private final Provider<DataDao> dataDaoProvider;

  public NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<FeedDao> feedDaoProvider,
      Provider<DataDao> dataDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.feedDaoProvider = feedDaoProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  @Override
  public FeedRepo get() {
    return provideInstance(apolloClientProvider, feedDaoProvider, dataDaoProvider);
  }

  public static FeedRepo provideInstance(Provider<ApolloClient> apolloClientProvider,
      Provider<FeedDao> feedDaoProvider, Provider<DataDao> dataDaoProvider) {
    // Arguments are evaluated left to right, so the ApolloClient is obtained first, then the
    // FeedDao, then the DataDao. An exception from an earlier provider means later providers are
    // never called, and no FeedRepo is built.
    return proxyProvideFeedRepo$app_nepalidolRelease(apolloClientProvider.get(), feedDaoProvider.get(), dataDaoProvider.get());
  }

  public static NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory create(
      Provider<ApolloClient> apolloClientProvider, Provider<FeedDao> feedDaoProvider,
      Provider<DataDao> dataDaoProvider) {
    return new NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory(apolloClientProvider, feedDaoProvider, dataDaoProvider);
  }

  /**
   * The argument order must match NetworkModule.provideFeedRepo$app_nepalidolRelease: client, feed
   * DAO, then data DAO. A null repository from the module throws a NullPointerException instead of
   * being returned.
   */
  public static FeedRepo proxyProvideFeedRepo$app_nepalidolRelease(ApolloClient apolloClient,
      FeedDao feedDao, DataDao dataDao) {
    return Preconditions.checkNotNull(
        NetworkModule.provideFeedRepo$app_nepalidolRelease(apolloClient, feedDao, dataDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
