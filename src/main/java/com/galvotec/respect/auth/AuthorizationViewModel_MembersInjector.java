/*
 * Fills four fields of an AuthorizationViewModel from Dagger providers: APIInterfaceAuth,
 * ApolloClient, UserSession and DataDao. injectMembers calls get on each provider once and hands
 * the result to the matching static method, which assigns the field directly. The providers are
 * fixed at construction, so one injector can fill any number of instances.
 */
package com.galvotec.respect.auth;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.application.APIInterfaceAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationViewModel_MembersInjector implements MembersInjector<AuthorizationViewModel> {
  private final Provider<APIInterfaceAuth> apiInterfaceAuthProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DataDao> dataDaoProvider;

  public AuthorizationViewModel_MembersInjector(Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<UserSession> userSessionProvider,
      Provider<DataDao> dataDaoProvider) {
    this.apiInterfaceAuthProvider = apiInterfaceAuthProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  public static MembersInjector<AuthorizationViewModel> create(
      Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<UserSession> userSessionProvider,
      Provider<DataDao> dataDaoProvider) {
    // Factory form of the constructor, taking the providers in the same order.
    return new AuthorizationViewModel_MembersInjector(apiInterfaceAuthProvider, apolloClientProvider, userSessionProvider, dataDaoProvider);
  }

  @Override
  public void injectMembers(AuthorizationViewModel instance) {
    // Each get call happens once per injection; whether it returns a shared or a new object
    // depends on how that provider is bound.
    injectApiInterfaceAuth(instance, apiInterfaceAuthProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectDataDao(instance, dataDaoProvider.get());
  }

  /**
   * Direct assignment, so the fields must be visible within this package; these methods can also
   * set a value without going through a provider.
   */
  public static void injectApiInterfaceAuth(AuthorizationViewModel instance,
      APIInterfaceAuth apiInterfaceAuth) {
    instance.apiInterfaceAuth = apiInterfaceAuth;
  }

  public static void injectApolloClient(AuthorizationViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectUserSession(AuthorizationViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectDataDao(AuthorizationViewModel instance, DataDao dataDao) {
    instance.dataDao = dataDao;
  }
}
