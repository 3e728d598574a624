/*
 * Fills four fields of a TopUpViewModel and implements Dagger's MembersInjector: the Apollo
 * GraphQL client, the APIInterfaceTxn service, the user session and the PaymentMethodDao. The
 * constructor or create stores one provider per field. injectMembers then asks each provider for a
 * value and passes it to the matching static setter, in that same order. This lets an
 * already-built view model receive its dependencies as field assignments rather than through its
 * constructor.
 */
package com.galvotec.respect.transaction;

import com.galvotec.respect.application.APIInterfaceTxn;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.db.PaymentMethodDao;
import com.apollographql.apollo.ApolloClient;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopUpViewModel_MembersInjector implements MembersInjector<TopUpViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<APIInterfaceTxn> apiInterfaceTxnProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<PaymentMethodDao> paymentMethodDaoProvider;

  public TopUpViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider, Provider<APIInterfaceTxn> apiInterfaceTxnProvider, Provider<UserSession> userSessionProvider, Provider<PaymentMethodDao> paymentMethodDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apiInterfaceTxnProvider = apiInterfaceTxnProvider;
    this.userSessionProvider = userSessionProvider;
    this.paymentMethodDaoProvider = paymentMethodDaoProvider;
  }

  public static MembersInjector<TopUpViewModel> create(Provider<ApolloClient> apolloClientProvider, Provider<APIInterfaceTxn> apiInterfaceTxnProvider, Provider<UserSession> userSessionProvider, Provider<PaymentMethodDao> paymentMethodDaoProvider) {
    return new TopUpViewModel_MembersInjector(apolloClientProvider, apiInterfaceTxnProvider, userSessionProvider, paymentMethodDaoProvider);
  }

  @Override
  public void injectMembers(TopUpViewModel instance) {
    // Nothing checks what get returns, so a provider that yields null leaves that field null.
    injectApolloClient(instance, apolloClientProvider.get());
    injectApiInterfaceTxn(instance, apiInterfaceTxnProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectPaymentMethodDao(instance, paymentMethodDaoProvider.get());
  }

  /**
   * Each setter can be called alone, for example to give the view model a different client while
   * the other three fields stay as they are.
   */
  public static void injectApolloClient(TopUpViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectApiInterfaceTxn(TopUpViewModel instance, APIInterfaceTxn apiInterfaceTxn) {
    instance.apiInterfaceTxn = apiInterfaceTxn;
  }

  public static void injectUserSession(TopUpViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectPaymentMethodDao(TopUpViewModel instance, PaymentMethodDao paymentMethodDao) {
    instance.paymentMethodDao = paymentMethodDao;
  }
}
