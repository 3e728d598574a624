/*
 * Hands Dagger the notification DAO by asking NetworkModule to derive it from the AppDatabase held
 * behind a provider. Each get() reads the provider afresh and repeats the module call, and the
 * result is checked for null before it leaves the factory.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.notificationPck.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory implements Factory<NotificationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideInstance(appDatabaseProvider);
  }

  public static NotificationDao provideInstance(
      Provider<AppDatabase> appDatabaseProvider) {
    // The constructor never calls the provider, so the database is only requested here, once per
    // get().
    return proxyProvideNotificationDao$app_nepalidolRelease(appDatabaseProvider.get());
  }

  public static NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory(appDatabaseProvider);
  }

  public static NotificationDao proxyProvideNotificationDao$app_nepalidolRelease(
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(NetworkModule.provideNotificationDao$app_nepalidolRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
