/*
 * Supplies an AppIntercept by reading a UserSession from its provider and handing it to
 * NetworkModule.getAppIntercept. get delegates to provideInstance, which resolves the session, and
 * then to proxyGetAppIntercept, which makes the module call and does the null check.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.auth.AppIntercept;
import com.galvotec.respect.auth.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetAppInterceptFactory implements Factory<AppIntercept> {
  private final Provider<UserSession> userSessionProvider;

  public NetworkModule_GetAppInterceptFactory(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AppIntercept get() {
    return provideInstance(userSessionProvider);
  }

  public static AppIntercept provideInstance(Provider<UserSession> userSessionProvider) {
    // The session is fetched here on each get(), not when the factory is constructed, so building
    // the factory does not create a UserSession.
    return proxyGetAppIntercept(userSessionProvider.get());
  }

  public static NetworkModule_GetAppInterceptFactory create(
      Provider<UserSession> userSessionProvider) {
    return new NetworkModule_GetAppInterceptFactory(userSessionProvider);
  }

  public static AppIntercept proxyGetAppIntercept(UserSession userSession) {
    return Preconditions.checkNotNull(
        NetworkModule.getAppIntercept(userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
