/*
 * Supplies the android Application object from
 * NetworkModule.provideApplication$app_nepalidolRelease. The factory has no fields, so create
 * returns one shared INSTANCE. get runs the module method every time and throws a
 * NullPointerException if it yields null. The database factory in this document takes a
 * Provider<Application>.
 */
package com.galvotec.respect.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApplication$app_nepalidolReleaseFactory implements Factory<Application> {
  private static final NetworkModule_ProvideApplication$app_nepalidolReleaseFactory INSTANCE = new NetworkModule_ProvideApplication$app_nepalidolReleaseFactory();

  @Override
  public Application get() {
    return provideInstance();
  }

  public static Application provideInstance() {
    return proxyProvideApplication$app_nepalidolRelease();
  }

  public static NetworkModule_ProvideApplication$app_nepalidolReleaseFactory create() {
    return INSTANCE;
  }

  public static Application proxyProvideApplication$app_nepalidolRelease() {
    return Preconditions.checkNotNull(
        NetworkModule.provideApplication$app_nepalidolRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
