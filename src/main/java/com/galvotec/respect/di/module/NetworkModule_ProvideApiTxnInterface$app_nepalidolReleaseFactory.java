/*
 * Supplies the APIInterfaceTxn that NetworkModule.provideApiTxnInterface$app_nepalidolRelease
 * builds from a Retrofit. create stores the provider, and get goes through provideInstance to the
 * proxy method. A null from the module becomes a NullPointerException with the quoted message.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.application.APIInterfaceTxn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory implements Factory<APIInterfaceTxn> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterfaceTxn get() {
    return provideInstance(retrofitProvider);
  }

  public static APIInterfaceTxn provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit is looked up on each call; this factory caches neither it nor the returned
    // APIInterfaceTxn.
    return proxyProvideApiTxnInterface$app_nepalidolRelease(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory(retrofitProvider);
  }

  public static APIInterfaceTxn proxyProvideApiTxnInterface$app_nepalidolRelease(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        NetworkModule.provideApiTxnInterface$app_nepalidolRelease(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
