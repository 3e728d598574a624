/*
 * Sets four fields of an UploadViewModel from Dagger providers: the user session, the
 * authenticated API interface, the Apollo GraphQL client and the DAO. The constructor only stores
 * the providers. Each injectMembers call then asks every provider for a value and passes it to the
 * matching static setter, so the values reflect the providers at injection time, not at
 * construction.
 */
package com.galvotec.respect.aws;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.application.APIInterfaceAuth;
import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.auth.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadViewModel_MembersInjector implements MembersInjector<UploadViewModel> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<APIInterfaceAuth> apiInterfaceAuthProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<DataDao> dataDaoProvider;

  /**
   * Stores the providers as given, without calling them, so building the injector triggers no
   * dependency creation.
   */
  public UploadViewModel_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<DataDao> dataDaoProvider) {
    this.userSessionProvider = userSessionProvider;
    this.apiInterfaceAuthProvider = apiInterfaceAuthProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  public static MembersInjector<UploadViewModel> create(Provider<UserSession> userSessionProvider,
      Provider<APIInterfaceAuth> apiInterfaceAuthProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<DataDao> dataDaoProvider) {
    return new UploadViewModel_MembersInjector(userSessionProvider, apiInterfaceAuthProvider, apolloClientProvider, dataDaoProvider);
  }

  @Override
  public void injectMembers(UploadViewModel instance) {
    // The setters touch separate fields and none reads another, so this order of four calls has no
    // effect on the result.
    injectUserSession(instance, userSessionProvider.get());
    injectApiInterfaceAuth(instance, apiInterfaceAuthProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectDataDao(instance, dataDaoProvider.get());
  }

  /**
   * Each static setter writes one field directly, so UploadViewModel must keep these fields
   * visible within its package.
   */
  public static void injectUserSession(UploadViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectApiInterfaceAuth(UploadViewModel instance,
      APIInterfaceAuth apiInterfaceAuth) {
    instance.apiInterfaceAuth = apiInterfaceAuth;
  }

  /**
   * The Apollo client is stored as given; this injector neither configures nor wraps it.
   */
  public static void injectApolloClient(UploadViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectDataDao(UploadViewModel instance, DataDao dataDao) {
    instance.dataDao = dataDao;
  }
}
