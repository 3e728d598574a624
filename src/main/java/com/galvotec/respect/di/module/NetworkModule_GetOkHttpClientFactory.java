/*
 * Assembles the OkHttpClient for the graph from four collaborators: the logging interceptor, the
 * AppAuthenticator, the AppIntercept and the UserSession. The constructor and create only store
 * the four providers, and nothing is resolved until get(). That call routes through
 * provideInstance to proxyGetOkHttpClient and from there to NetworkModule.getOkHttpClient. This
 * class caches neither the providers' values nor the client it returns.
 */
package com.galvotec.respect.di.module;

import com.galvotec.respect.auth.AppAuthenticator;
import com.galvotec.respect.auth.AppIntercept;
import com.galvotec.respect.auth.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLogginInterceptorProvider;

  private final Provider<AppAuthenticator> appAuthenticatorProvider;

  private final Provider<AppIntercept> appInterceptProvider;

  private final Provider<UserSession> userSessionProvider;

  public NetworkModule_GetOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLogginInterceptorProvider,
      Provider<AppAuthenticator> appAuthenticatorProvider, Provider<AppIntercept> appInterceptProvider,
      Provider<UserSession> userSessionProvider) {
    this.httpLogginInterceptorProvider = httpLogginInterceptorProvider;
    this.appAuthenticatorProvider = appAuthenticatorProvider;
    this.appInterceptProvider = appInterceptProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(httpLogginInterceptorProvider, appAuthenticatorProvider, appInterceptProvider, userSessionProvider);
  }

  public static OkHttpClient provideInstance(
      Provider<HttpLoggingInterceptor> httpLogginInterceptorProvider,
      Provider<AppAuthenticator> appAuthenticatorProvider, Provider<AppIntercept> appInterceptProvider,
      Provider<UserSession> userSessionProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in field order:
    // interceptor, authenticator, intercept, then session. A provider that throws stops the build
    // before any later provider is called.
    return proxyGetOkHttpClient(httpLogginInterceptorProvider.get(), appAuthenticatorProvider.get(), appInterceptProvider.get(), userSessionProvider.get());
  }

  public static NetworkModule_GetOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLogginInterceptorProvider,
      Provider<AppAuthenticator> appAuthenticatorProvider, Provider<AppIntercept> appInterceptProvider,
      Provider<UserSession> userSessionProvider) {
    return new NetworkModule_GetOkHttpClientFactory(httpLogginInterceptorProvider, appAuthenticatorProvider, appInterceptProvider, userSessionProvider);
  }

  /**
   * The parameter order must match NetworkModule.getOkHttpClient. The null check turns a null
   * client into a NullPointerException instead of handing it to dependents.
   */
  public static OkHttpClient proxyGetOkHttpClient(HttpLoggingInterceptor interceptor,
      AppAuthenticator appAuthenticator, AppIntercept appIntercept, UserSession userSession) {
    return Preconditions.checkNotNull(
        NetworkModule.getOkHttpClient(interceptor, appAuthenticator, appIntercept, userSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
