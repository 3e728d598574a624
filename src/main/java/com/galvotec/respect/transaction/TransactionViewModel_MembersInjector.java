/*
 * Fills a TransactionViewModel's apiInterfaceTxn field and implements Dagger's MembersInjector.
 * The constructor or create keeps the provider. Each injectMembers call takes one value from it
 * and assigns it through the static injectApiInterfaceTxn, which can also be called directly.
 */
package com.galvotec.respect.transaction;

import com.galvotec.respect.application.APIInterfaceTxn;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionViewModel_MembersInjector implements MembersInjector<TransactionViewModel> {
  private final Provider<APIInterfaceTxn> apiInterfaceTxnProvider;

  public TransactionViewModel_MembersInjector(Provider<APIInterfaceTxn> apiInterfaceTxnProvider) {
    this.apiInterfaceTxnProvider = apiInterfaceTxnProvider;
  }

  public static MembersInjector<TransactionViewModel> create(Provider<APIInterfaceTxn> apiInterfaceTxnProvider) {
    return new TransactionViewModel_MembersInjector(apiInterfaceTxnProvider);
  }

  @Override
  public void injectMembers(TransactionViewModel instance) {
    injectApiInterfaceTxn(instance, apiInterfaceTxnProvider.get());
  }

  public static void injectApiInterfaceTxn(TransactionViewModel instance, APIInterfaceTxn apiInterfaceTxn) {
    instance.apiInterfaceTxn = apiInterfaceTxn;
  }
}
