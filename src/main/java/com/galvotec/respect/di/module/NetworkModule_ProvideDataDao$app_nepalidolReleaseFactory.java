/*
 * Supplies a DataDao obtained from an AppDatabase through
 * NetworkModule.provideDataDao$app_nepalidolRelease. The database comes from its provider only
 * when get is called and passes through provideInstance into the proxy method. The returned DAO is
 * null-checked before it leaves the factory.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory implements Factory<DataDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DataDao get() {
    return provideInstance(appDatabaseProvider);
  }

  public static DataDao provideInstance(Provider<AppDatabase> appDatabaseProvider) {
    return proxyProvideDataDao$app_nepalidolRelease(appDatabaseProvider.get());
  }

  public static NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory(appDatabaseProvider);
  }

  /**
   * Takes an already built AppDatabase. A null DataDao from the module raises a
   * NullPointerException with the quoted message rather than being injected.
   */
  public static DataDao proxyProvideDataDao$app_nepalidolRelease(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        NetworkModule.provideDataDao$app_nepalidolRelease(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
