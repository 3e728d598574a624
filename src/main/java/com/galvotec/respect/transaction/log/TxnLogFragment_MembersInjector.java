/*
 * Performs Dagger field injection for TxnLogFragment. On each injectMembers call it takes a Binder
 * from the provider it holds and assigns it to the fragment's binder field.
 */
package com.galvotec.respect.transaction.log;

import com.galvotec.respect.primaryFeatureFeed.Binder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxnLogFragment_MembersInjector implements MembersInjector<TxnLogFragment> {
  private final Provider<Binder> binderProvider;

  public TxnLogFragment_MembersInjector(Provider<Binder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<TxnLogFragment> create(Provider<Binder> binderProvider) {
    return new TxnLogFragment_MembersInjector(binderProvider);
  }

  @Override
  public void injectMembers(TxnLogFragment instance) {
    injectBinder(instance, binderProvider.get());
  }

  /**
   * Being static, it lets a caller set the field with a Binder it already holds, without the
   * provider.
   */
  public static void injectBinder(TxnLogFragment instance, Binder binder) {
    instance.binder = binder;
  }
}
