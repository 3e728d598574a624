/*
 * Supplies the ViewModelFactory without any inputs, so one shared factory object serves every
 * request.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory implements Factory<ViewModelFactory> {
  /**
   * Holding no providers leaves this factory without state, so create() can return this single
   * instance instead of allocating a new one.
   */
  private static final NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory INSTANCE = new NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory();

  @Override
  public ViewModelFactory get() {
    // Sharing the factory object does not share the result: each get() still calls the
    // NetworkModule method, and a null from it throws.
    return provideInstance();
  }

  public static ViewModelFactory provideInstance() {
    return proxyProvideSharedViewModel$app_nepalidolRelease();
  }

  public static NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory create() {
    return INSTANCE;
  }

  public static ViewModelFactory proxyProvideSharedViewModel$app_nepalidolRelease() {
    return Preconditions.checkNotNull(NetworkModule.provideSharedViewModel$app_nepalidolRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
