/*
 * Supplies the HttpLoggingInterceptor built by NetworkModule.getHttpLoggingInterceptor. With no
 * dependencies the factory keeps no fields, and create returns the single INSTANCE. Every get()
 * calls the module method again, and a null result becomes a NullPointerException carrying the
 * quoted message.
 */
package com.galvotec.respect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_GetHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private static final NetworkModule_GetHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_GetHttpLoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance();
  }

  public static HttpLoggingInterceptor provideInstance() {
    return proxyGetHttpLoggingInterceptor();
  }

  public static NetworkModule_GetHttpLoggingInterceptorFactory create() {
    return INSTANCE;
  }

  public static HttpLoggingInterceptor proxyGetHttpLoggingInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.getHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
