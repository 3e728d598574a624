/*
 * Supplies the AppAuthenticator from NetworkModule.getAppAuthenticator, which takes no inputs. The
 * factory therefore holds no state, and create always returns the one shared INSTANCE. Each get()
 * runs the module method again and throws if it returns null.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.auth.AppAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GetAppAuthenticatorFactory implements Factory<AppAuthenticator> {
  private static final NetworkModule_GetAppAuthenticatorFactory INSTANCE = new NetworkModule_GetAppAuthenticatorFactory();

  @Override
  public AppAuthenticator get() {
    return provideInstance();
  }

  public static AppAuthenticator provideInstance() {
    return proxyGetAppAuthenticator();
  }

  public static NetworkModule_GetAppAuthenticatorFactory create() {
    return INSTANCE;
  }

  public static AppAuthenticator proxyGetAppAuthenticator() {
    return Preconditions.checkNotNull(
        NetworkModule.getAppAuthenticator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
