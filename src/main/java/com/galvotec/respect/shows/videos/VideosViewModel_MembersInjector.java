/*
 * Sets the apolloClient field of a VideosViewModel through Dagger's MembersInjector interface.
 * injectMembers takes one ApolloClient from the stored Provider per call and passes it to the
 * static injectApolloClient. That static method assigns the field directly and can also be used on
 * its own.
 */
package com.galvotec.respect.shows.videos;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosViewModel_MembersInjector implements MembersInjector<VideosViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public VideosViewModel_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<VideosViewModel> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new VideosViewModel_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(VideosViewModel instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectApolloClient(VideosViewModel instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
