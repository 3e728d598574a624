/*
 * Sets the apolloClient and newsRepoOld fields of a NewsViewModelOld from two stored providers,
 * the client first and the repo second. Each is assigned through a static setter that can also be
 * called on its own.
 */
package com.galvotec.respect.news;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsViewModelOld_MembersInjector implements MembersInjector<NewsViewModelOld> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<NewsRepoOld> newsRepoOldProvider;

  public NewsViewModelOld_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<NewsRepoOld> newsRepoOldProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.newsRepoOldProvider = newsRepoOldProvider;
  }

  public static MembersInjector<NewsViewModelOld> create(
      Provider<ApolloClient> apolloClientProvider, Provider<NewsRepoOld> newsRepoOldProvider) {
    // Each call returns a new injector around the given providers, and nothing is cached here.
    return new NewsViewModelOld_MembersInjector(apolloClientProvider, newsRepoOldProvider);
  }

  @Override
  public void injectMembers(NewsViewModelOld instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    // If the repo provider throws, the client assigned on the line above stays in place.
    injectNewsRepoOld(instance, newsRepoOldProvider.get());
  }

  public static void injectApolloClient(NewsViewModelOld instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectNewsRepoOld(NewsViewModelOld instance, NewsRepoOld newsRepoOld) {
    // The field is written directly, so it must be visible within this package.
    instance.newsRepoOld = newsRepoOld;
  }
}
