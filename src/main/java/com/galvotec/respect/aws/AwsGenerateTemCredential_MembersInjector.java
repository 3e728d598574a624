/*
 * Sets the API interface and user session fields of an AwsGenerateTemCredential from Dagger
 * providers. callBackedClient reads both fields when its Observable is subscribed, so
 * injectMembers must run before that. The injector keeps only the providers and asks them for
 * values on each injectMembers call.
 */
package com.galvotec.respect.aws;

import com.galvotec.respect.application.APIInterfaceAuth;
import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwsGenerateTemCredential_MembersInjector implements MembersInjector<AwsGenerateTemCredential> {
  private final Provider<APIInterfaceAuth> apiInterfaceAuthProvider;

  private final Provider<UserSession> userSessionProvider;

  public AwsGenerateTemCredential_MembersInjector(
      Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<UserSession> userSessionProvider) {
    this.apiInterfaceAuthProvider = apiInterfaceAuthProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AwsGenerateTemCredential> create(
      Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<UserSession> userSessionProvider) {
    return new AwsGenerateTemCredential_MembersInjector(apiInterfaceAuthProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(AwsGenerateTemCredential instance) {
    // Both fields are needed before subscribing: the session supplies the Authorization token, and
    // the API interface makes the server call.
    injectApiInterfaceAuth(instance, apiInterfaceAuthProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * These static setters let generated component code set a single field without building an
   * injector; they write straight into package-visible fields.
   */
  public static void injectApiInterfaceAuth(AwsGenerateTemCredential instance,
      APIInterfaceAuth apiInterfaceAuth) {
    instance.apiInterfaceAuth = apiInterfaceAuth;
  }

  public static void injectUserSession(AwsGenerateTemCredential instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
