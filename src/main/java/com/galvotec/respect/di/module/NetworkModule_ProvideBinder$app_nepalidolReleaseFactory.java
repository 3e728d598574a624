/*
 * Supplies a Binder by resolving an ImageUtils from its provider and passing it to
 * NetworkModule.provideBinder$app_nepalidolRelease. get delegates to provideInstance, which calls
 * the provider, and then to the proxy method, which makes the module call and throws a
 * NullPointerException on a null Binder.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.utils.ImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBinder$app_nepalidolReleaseFactory implements Factory<Binder> {
  /**
   * Asked for an ImageUtils on every get(); this class does not remember the value, so any reuse
   * depends on the provider.
   */
  private final Provider<ImageUtils> imageUtilsProvider;

  public NetworkModule_ProvideBinder$app_nepalidolReleaseFactory(
      Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public Binder get() {
    return provideInstance(imageUtilsProvider);
  }

  public static Binder provideInstance(Provider<ImageUtils> imageUtilsProvider) {
    return proxyProvideBinder$app_nepalidolRelease(imageUtilsProvider.get());
  }

  public static NetworkModule_ProvideBinder$app_nepalidolReleaseFactory create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new NetworkModule_ProvideBinder$app_nepalidolReleaseFactory(imageUtilsProvider);
  }

  public static Binder proxyProvideBinder$app_nepalidolRelease(ImageUtils imageUtils) {
    return Preconditions.checkNotNull(
        NetworkModule.provideBinder$app_nepalidolRelease(imageUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
