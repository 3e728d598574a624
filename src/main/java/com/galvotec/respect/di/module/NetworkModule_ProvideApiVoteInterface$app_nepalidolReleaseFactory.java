/*
 * Supplies the APIInterfaceVote that NetworkModule.provideApiVoteInterface$app_nepalidolRelease
 * builds from a Retrofit. This factory and the APIInterfaceAuth and APIInterfaceTxn factories each
 * take a Provider<Retrofit>. They differ only in the interface they return and the module method
 * they call.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.application.APIInterfaceVote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory implements Factory<APIInterfaceVote> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterfaceVote get() {
    return provideInstance(retrofitProvider);
  }

  public static APIInterfaceVote provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiVoteInterface$app_nepalidolRelease(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory(retrofitProvider);
  }

  /**
   * Because it is public and static, the module method can be run with an already resolved
   * Retrofit, without a provider; the checkNotNull still applies.
   */
  public static APIInterfaceVote proxyProvideApiVoteInterface$app_nepalidolRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        NetworkModule.provideApiVoteInterface$app_nepalidolRelease(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
