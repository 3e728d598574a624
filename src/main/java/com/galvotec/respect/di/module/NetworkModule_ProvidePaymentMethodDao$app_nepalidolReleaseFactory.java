/*
 * Produces the payment-method DAO for injection. A provider of AppDatabase is stored at
 * construction, and every get() calls provideInstance, which pulls the database and routes it
 * through NetworkModule. Nothing is cached here, so repeated get() calls repeat the module call.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.db.PaymentMethodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory implements Factory<PaymentMethodDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PaymentMethodDao get() {
    return provideInstance(appDatabaseProvider);
  }

  public static PaymentMethodDao provideInstance(
      Provider<AppDatabase> appDatabaseProvider) {
    return proxyProvidePaymentMethodDao$app_nepalidolRelease(appDatabaseProvider.get());
  }

  public static NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory(appDatabaseProvider);
  }

  public static PaymentMethodDao proxyProvidePaymentMethodDao$app_nepalidolRelease(
      AppDatabase appDatabase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a bad provider method fails at this point.
    return Preconditions.checkNotNull(NetworkModule.providePaymentMethodDao$app_nepalidolRelease(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
