/*
 * Supplies the AppDatabase by handing the Application from its provider to
 * NetworkModule.provideDatabase$app_nepalidolRelease. The DataDao and FeedDao factories in this
 * document both take a Provider<AppDatabase> and pass what it returns to their own module methods.
 */
package com.galvotec.respect.di.module;

import android.app.Application;

import com.galvotec.respect.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(applicationProvider);
  }

  public static AppDatabase provideInstance(Provider<Application> applicationProvider) {
    // Nothing here holds the database, so each get() calls the module method again. Whether one
    // database is shared depends on that method or on scoping applied elsewhere.
    return proxyProvideDatabase$app_nepalidolRelease(applicationProvider.get());
  }

  public static NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory(applicationProvider);
  }

  public static AppDatabase proxyProvideDatabase$app_nepalidolRelease(Application application) {
    return Preconditions.checkNotNull(
        NetworkModule.provideDatabase$app_nepalidolRelease(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
