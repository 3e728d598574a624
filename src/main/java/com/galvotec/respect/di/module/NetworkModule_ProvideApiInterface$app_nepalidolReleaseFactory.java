/*
 * Supplies the APIInterfaceAuth by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideApiInterface$app_nepalidolRelease. The chain runs from get to
 * provideInstance, which resolves the Retrofit, and then to the proxy method, which makes the
 * module call and rejects null.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.application.APIInterfaceAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory implements Factory<APIInterfaceAuth> {
  /**
   * Only a provider is stored, so the Retrofit is not requested until the first get(), and it is
   * requested again on each later call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterfaceAuth get() {
    return provideInstance(retrofitProvider);
  }

  public static APIInterfaceAuth provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiInterface$app_nepalidolRelease(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory(retrofitProvider);
  }

  public static APIInterfaceAuth proxyProvideApiInterface$app_nepalidolRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        NetworkModule.provideApiInterface$app_nepalidolRelease(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
