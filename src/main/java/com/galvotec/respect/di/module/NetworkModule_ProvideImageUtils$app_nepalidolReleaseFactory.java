/*
 * Supplies ImageUtils from NetworkModule.provideImageUtils$app_nepalidolRelease, which needs no
 * inputs, so the factory keeps no state and create returns the one INSTANCE. Each get calls the
 * module method afresh, and a null result throws a NullPointerException with the quoted message.
 * The Binder factory in this document takes a Provider<ImageUtils>.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.utils.ImageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory implements Factory<ImageUtils> {
  private static final NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory INSTANCE = new NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory();

  @Override
  public ImageUtils get() {
    return provideInstance();
  }

  public static ImageUtils provideInstance() {
    return proxyProvideImageUtils$app_nepalidolRelease();
  }

  public static NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory create() {
    return INSTANCE;
  }

  public static ImageUtils proxyProvideImageUtils$app_nepalidolRelease() {
    return Preconditions.checkNotNull(
        NetworkModule.provideImageUtils$app_nepalidolRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
