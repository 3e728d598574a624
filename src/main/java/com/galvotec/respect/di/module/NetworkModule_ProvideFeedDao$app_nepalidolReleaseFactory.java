/*
 * Supplies a FeedDao taken from an AppDatabase via
 * NetworkModule.provideFeedDao$app_nepalidolRelease. Like the DataDao factory, it stores only a
 * Provider<AppDatabase>. get resolves the database through provideInstance, and the proxy method
 * calls the module and rejects a null DAO with a NullPointerException.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.db.FeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory implements Factory<FeedDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeedDao get() {
    return provideInstance(appDatabaseProvider);
  }

  public static FeedDao provideInstance(Provider<AppDatabase> appDatabaseProvider) {
    // The AppDatabase is requested here on every call rather than held, so no database is touched
    // until a FeedDao is first asked for.
    return proxyProvideFeedDao$app_nepalidolRelease(appDatabaseProvider.get());
  }

  public static NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory(appDatabaseProvider);
  }

  public static FeedDao proxyProvideFeedDao$app_nepalidolRelease(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        NetworkModule.provideFeedDao$app_nepalidolRelease(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
