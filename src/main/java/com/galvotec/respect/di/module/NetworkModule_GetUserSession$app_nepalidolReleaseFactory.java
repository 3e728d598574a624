/*
 * Supplies the UserSession returned by NetworkModule.getUserSession$app_nepalidolRelease. With no
 * inputs the factory is stateless, and create returns the shared INSTANCE. Each get() calls the
 * module method again, so whether callers share one session depends on that method or on scoping
 * outside this class. A null result throws.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.auth.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GetUserSession$app_nepalidolReleaseFactory implements Factory<UserSession> {
  private static final NetworkModule_GetUserSession$app_nepalidolReleaseFactory INSTANCE = new NetworkModule_GetUserSession$app_nepalidolReleaseFactory();

  @Override
  public UserSession get() {
    return provideInstance();
  }

  public static UserSession provideInstance() {
    return proxyGetUserSession$app_nepalidolRelease();
  }

  public static NetworkModule_GetUserSession$app_nepalidolReleaseFactory create() {
    return INSTANCE;
  }

  public static UserSession proxyGetUserSession$app_nepalidolRelease() {
    return Preconditions.checkNotNull(
        NetworkModule.getUserSession$app_nepalidolRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
