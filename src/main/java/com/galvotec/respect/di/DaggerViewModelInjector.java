/*
 * Wires one object graph for networking, the local database and repositories, then fills the
 * fields of many view model types from it. Building the injector creates a chain of memoizing
 * providers: the user session, logging interceptor and authenticator feed the HTTP client, which
 * feeds both the Retrofit instance and the Apollo client, while the Application feeds the database
 * and its DAOs. Each inject call pulls the needed providers, and the first get() on any provider
 * builds its whole dependency chain. Every view model filled by one injector instance then shares
 * the same session, clients, DAOs and repositories.
 */
package com.galvotec.respect.di;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.album.AlbumViewModel;
import com.galvotec.respect.album.AlbumViewModel_MembersInjector;
import com.galvotec.respect.application.APIInterfaceAuth;
import com.galvotec.respect.application.APIInterfaceTxn;
import com.galvotec.respect.application.APIInterfaceVote;
import com.galvotec.respect.auth.AppAuthenticator;
import com.galvotec.respect.auth.AppIntercept;
import com.galvotec.respect.auth.AuthorizationViewModel;
import com.galvotec.respect.auth.AuthorizationViewModel_MembersInjector;
import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.auth.UserDataViewModel;
import com.galvotec.respect.auth.UserDataViewModel_MembersInjector;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.aws.UploadViewModel;
import com.galvotec.respect.aws.UploadViewModel_MembersInjector;
import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.db.FeedDao;
import com.galvotec.respect.db.PaymentMethodDao;
import com.galvotec.respect.di.module.NetworkModule;
import com.galvotec.respect.di.module.NetworkModule_GetApolloClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppAuthenticatorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppInterceptFactory;
import com.galvotec.respect.di.module.NetworkModule_GetHttpLoggingInterceptorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetOkHttpClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetUserSession$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideApplication$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory;
import com.galvotec.respect.donation.AnyViewModel;
import com.galvotec.respect.donation.AnyViewModel_MembersInjector;
import com.galvotec.respect.freshchat.FreshchatViewModel;
import com.galvotec.respect.freshchat.FreshchatViewModel_MembersInjector;
import com.galvotec.respect.general.GenericGraphViewModel;
import com.galvotec.respect.general.GenericGraphViewModel_MembersInjector;
import com.galvotec.respect.news.NewsRepoOld;
import com.galvotec.respect.news.NewsViewModel;
import com.galvotec.respect.news.NewsViewModelOld;
import com.galvotec.respect.news.NewsViewModelOld_MembersInjector;
import com.galvotec.respect.notification.NotificationViewModel;
import com.galvotec.respect.notificationPck.NotificationDao;
import com.galvotec.respect.notificationPck.NotificationDbViewModel;
import com.galvotec.respect.notificationPck.NotificationDbViewModel_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.FeedRepo;
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel;
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModel;
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModel_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewModel;
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewModel_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.likes.LikeActivityViewModel;
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel;
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel_MembersInjector;
import com.galvotec.respect.shows.ShowViewModel;
import com.galvotec.respect.shows.ShowViewModel_MembersInjector;
import com.galvotec.respect.shows.ShowsRepo;
import com.galvotec.respect.shows.poll.VoteViewModel;
import com.galvotec.respect.shows.poll.VoteViewModel_MembersInjector;
import com.galvotec.respect.shows.videos.VideosViewModel;
import com.galvotec.respect.shows.videos.VideosViewModel_MembersInjector;
import com.galvotec.respect.transaction.TopUpViewModel;
import com.galvotec.respect.transaction.TopUpViewModel_MembersInjector;
import com.galvotec.respect.transaction.TransactionViewModel;
import com.galvotec.respect.transaction.TransactionViewModel_MembersInjector;
import com.galvotec.respect.transaction.history.TransactionHistoryVM;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements ViewModelInjector by holding one caching provider per dependency, so the graph is
 * built lazily and at most once per injector in the common single-threaded case. Two separate
 * injectors from builder().build() or create() do not share instances: each has its own user
 * session, HTTP client and database object.
 */
public final class DaggerViewModelInjector implements ViewModelInjector
{
    /**
     * The session object shared across the graph: the same cached instance goes to the app
     * interceptor, the HTTP client factory and every view model that asks for a user session.
     */
    private Provider<UserSession> getUserSession$app_nepalidolReleaseProvider;
    private Provider<AppAuthenticator> getAppAuthenticatorProvider;
    private Provider<AppIntercept> getAppInterceptProvider;
    /**
     * Single HTTP client reused by the Retrofit instance and the Apollo client, so both REST and
     * GraphQL calls share one set of interceptors and one authenticator.
     */
    private Provider<OkHttpClient> getOkHttpClientProvider;
    private Provider<APIInterfaceAuth> provideApiInterface$app_nepalidolReleaseProvider;
    /**
     * Cached Retrofit built on the shared HTTP client; the auth, transaction and vote API
     * interfaces are all created from this one instance.
     */
    private Provider<Retrofit> provideRetrofitInterface$app_nepalidolReleaseProvider;
    private Provider<APIInterfaceTxn> provideApiTxnInterface$app_nepalidolReleaseProvider;
    private Provider<APIInterfaceVote> provideApiVoteInterface$app_nepalidolReleaseProvider;
    /**
     * Source of the Application used only to build the database; its factory takes no arguments,
     * so the value comes from wherever that factory obtains it.
     */
    private Provider<Application> provideApplication$app_nepalidolReleaseProvider;
    /**
     * One database instance per injector; the data, feed, payment method and notification DAOs are
     * all taken from it.
     */
    private Provider<AppDatabase> provideDatabase$app_nepalidolReleaseProvider;
    private Provider<DataDao> provideDataDao$app_nepalidolReleaseProvider;
    private Provider<FeedDao> provideFeedDao$app_nepalidolReleaseProvider;
    private Provider<FeedRepo> provideFeedRepo$app_nepalidolReleaseProvider;
    private Provider<NewsRepoOld> provideNewsRepo$app_nepalidolReleaseProvider;
    private Provider<PaymentMethodDao> providePaymentMethodDao$app_nepalidolReleaseProvider;
    private Provider<HttpLoggingInterceptor> getHttpLoggingInterceptorProvider;
    private Provider<ShowsRepo> provideShowsRepo$app_nepalidolReleaseProvider;
    /**
     * GraphQL client on top of the shared HTTP client, injected into most view models and used by
     * the feed, shows and news repositories.
     */
    private Provider<ApolloClient> getApolloClientProvider;
    private Provider<NotificationDao> provideNotificationDao$app_nepalidolReleaseProvider;
    
    /**
     * Reachable only through Builder.build(); initialize runs here so every provider field is set
     * before any inject method can read it.
     */
    private DaggerViewModelInjector(final Builder builder) {
        super();
        this.initialize(builder);
    }
    
    /**
     * Returns the builder; setting a network module on it has no effect on the graph, since the
     * module is not stored.
     */
    public static ViewModelInjector.Builder builder() {
        return new Builder();
    }
    
    /**
     * Same result as builder().build(); each call makes a fresh injector with empty caches.
     */
    public static ViewModelInjector create() {
        return builder().build();
    }
    
    /**
     * Order matters here: each factory captures the provider objects passed to create at this
     * moment, so a provider must be assigned before it is handed to another factory. If, for
     * example, the HTTP client line ran before the user session line, it would capture a null
     * field and fail on first get().
     */
    private void initialize(final Builder builder) {
        // SingleCheck stores the first value the factory returns and gives it back on every later
        // get(); if two threads make the first call at once, the factory may run more than once,
        // but one value ends up cached.
        this.getHttpLoggingInterceptorProvider = SingleCheck.provider(NetworkModule_GetHttpLoggingInterceptorFactory.create());
        this.getAppAuthenticatorProvider = SingleCheck.provider(NetworkModule_GetAppAuthenticatorFactory.create());
        this.getUserSession$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_GetUserSession$app_nepalidolReleaseFactory.create());
        // The interceptor receives the session provider itself, not a session value, so nothing is
        // built until the interceptor is first requested.
        this.getAppInterceptProvider = SingleCheck.provider(NetworkModule_GetAppInterceptFactory.create(this.getUserSession$app_nepalidolReleaseProvider));
        // Needs all four providers above; asking for the client builds the logging interceptor,
        // authenticator, interceptor and session if they do not yet exist.
        this.getOkHttpClientProvider = SingleCheck.provider(NetworkModule_GetOkHttpClientFactory.create(this.getHttpLoggingInterceptorProvider, this.getAppAuthenticatorProvider, this.getAppInterceptProvider, this.getUserSession$app_nepalidolReleaseProvider));
        this.provideRetrofitInterface$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideRetrofitInterface$app_nepalidolReleaseFactory.create(this.getOkHttpClientProvider));
        this.provideApiInterface$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideApiInterface$app_nepalidolReleaseFactory.create(this.provideRetrofitInterface$app_nepalidolReleaseProvider));
        // Shares the HTTP client provider with Retrofit, so whichever of the two is built first
        // creates the client and the other reuses it.
        this.getApolloClientProvider = SingleCheck.provider(NetworkModule_GetApolloClientFactory.create(this.getOkHttpClientProvider));
        this.provideApplication$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideApplication$app_nepalidolReleaseFactory.create());
        // The database waits on the Application provider; the first DAO request anywhere opens the
        // database.
        this.provideDatabase$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory.create(this.provideApplication$app_nepalidolReleaseProvider));
        this.provideDataDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory.create(this.provideDatabase$app_nepalidolReleaseProvider));
        this.provideFeedDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory.create(this.provideDatabase$app_nepalidolReleaseProvider));
        // The feed repository combines three sources: the Apollo client for remote data and two
        // DAOs from the same database. Trace for a first injectFeedViewModel: getting this repo
        // builds Apollo, then the HTTP client, then the logging interceptor, authenticator,
        // session and interceptor, then the database and both DAOs.
        this.provideFeedRepo$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory.create(this.getApolloClientProvider, this.provideFeedDao$app_nepalidolReleaseProvider, this.provideDataDao$app_nepalidolReleaseProvider));
        this.provideShowsRepo$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideShowsRepo$app_nepalidolReleaseFactory.create(this.getApolloClientProvider));
        // The transaction API comes from the same Retrofit, so it shares its base setup and client
        // with the auth and vote APIs.
        this.provideApiTxnInterface$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideApiTxnInterface$app_nepalidolReleaseFactory.create(this.provideRetrofitInterface$app_nepalidolReleaseProvider));
        this.providePaymentMethodDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvidePaymentMethodDao$app_nepalidolReleaseFactory.create(this.provideDatabase$app_nepalidolReleaseProvider));
        this.provideApiVoteInterface$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideApiVoteInterface$app_nepalidolReleaseFactory.create(this.provideRetrofitInterface$app_nepalidolReleaseProvider));
        this.provideNotificationDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideNotificationDao$app_nepalidolReleaseFactory.create(this.provideDatabase$app_nepalidolReleaseProvider));
        this.provideNewsRepo$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory.create(this.getApolloClientProvider));
    }
    
    /**
     * Each override with a body forwards to a private method that sets fields through the view
     * model's MembersInjector; the returned instance is ignored here.
     */
    @Override
    public void inject(final AuthorizationViewModel authorizationViewModel) {
        this.injectAuthorizationViewModel(authorizationViewModel);
    }
    
    @Override
    public void inject(final CommentViewModel commentViewModel) {
        this.injectCommentViewModel(commentViewModel);
    }
    
    @Override
    public void inject(final FeedViewModel feedViewModel) {
        this.injectFeedViewModel(feedViewModel);
    }
    
    @Override
    public void inject(final ShowViewModel showViewModel) {
        this.injectShowViewModel(showViewModel);
    }
    
    /**
     * Body is empty: the instance is left untouched and no provider is called, so nothing in the
     * graph is built by this call.
     */
    @Override
    public void inject(final NewsViewModel newsViewModel) {
    }
    
    /**
     * Empty as well; no fields are set on the notification view model.
     */
    @Override
    public void inject(final NotificationViewModel notificationViewModel) {
    }
    
    /**
     * Empty; the like activity view model receives no fields from this injector.
     */
    @Override
    public void inject(final LikeActivityViewModel likeActivityViewModel) {
    }
    
    /**
     * Empty; the transaction history view model receives no fields.
     */
    @Override
    public void inject(final TransactionHistoryVM transactionHistoryVM) {
    }
    
    @Override
    public void inject(final ListViewModel listViewModel) {
        this.injectListViewModel(listViewModel);
    }
    
    @Override
    public void inject(final TrendingViewModel trendingViewModel) {
        this.injectTrendingViewModel(trendingViewModel);
    }
    
    @Override
    public void inject(final GenericGraphViewModel genericGraphViewModel) {
        this.injectGenericGraphViewModel(genericGraphViewModel);
    }
    
    @Override
    public void inject(final TopUpViewModel topUpViewModel) {
        this.injectTopUpViewModel(topUpViewModel);
    }
    
    @Override
    public void inject(final VoteViewModel voteViewModel) {
        this.injectVoteViewModel(voteViewModel);
    }
    
    @Override
    public void inject(final NotificationDbViewModel notificationDbViewModel) {
        this.injectNotificationDbViewModel(notificationDbViewModel);
    }
    
    @Override
    public void inject(final UploadViewModel uploadViewModel) {
        this.injectUploadViewModel(uploadViewModel);
    }
    
    @Override
    public void inject(final UserDataViewModel userDataViewModel) {
        this.injectUserDataViewModel(userDataViewModel);
    }
    
    @Override
    public void inject(final VideosViewModel videosViewModel) {
        this.injectVideosViewModel(videosViewModel);
    }
    
    @Override
    public void inject(final AlbumViewModel albumViewModel) {
        this.injectAlbumViewModel(albumViewModel);
    }
    
    @Override
    public void inject(final NewsViewModelOld newsViewModelOld) {
        this.injectNewsViewModelOld(newsViewModelOld);
    }
    
    @Override
    public void inject(final AnyViewModel anyViewModel) {
        this.injectAnyViewModel(anyViewModel);
    }
    
    @Override
    public void inject(final TransactionViewModel transactionViewModel) {
        this.injectTransactionViewModel(transactionViewModel);
    }
    
    @Override
    public void inject(final FreshchatViewModel freshchatViewModel) {
        this.injectFreshchatViewModel(freshchatViewModel);
    }
    
    /**
     * Sets four fields in order: auth API, Apollo client, session and data DAO. The first get()
     * calls here can build the HTTP client, Retrofit and database, so this may do network client
     * setup and open the database on the calling thread.
     */
    private AuthorizationViewModel injectAuthorizationViewModel(final AuthorizationViewModel instance) {
        AuthorizationViewModel_MembersInjector.injectApiInterfaceAuth(instance, this.provideApiInterface$app_nepalidolReleaseProvider.get());
        AuthorizationViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        AuthorizationViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        AuthorizationViewModel_MembersInjector.injectDataDao(instance, this.provideDataDao$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Needs only the Apollo client; once any earlier injection has built it, this call just
     * returns the cached client.
     */
    private CommentViewModel injectCommentViewModel(final CommentViewModel instance) {
        CommentViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * The session set here is the same object that the HTTP client's interceptor already holds, so
     * changes through one are seen by the other. The feed repo is fetched after the Apollo client,
     * so Apollo is already cached when the repo needs it.
     */
    private FeedViewModel injectFeedViewModel(final FeedViewModel instance) {
        FeedViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        FeedViewModel_MembersInjector.injectFeedRepo(instance, this.provideFeedRepo$app_nepalidolReleaseProvider.get());
        FeedViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Same pattern as the feed view model, with the shows repository, which depends only on the
     * Apollo client.
     */
    private ShowViewModel injectShowViewModel(final ShowViewModel instance) {
        ShowViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        ShowViewModel_MembersInjector.injectShowsRepo(instance, this.provideShowsRepo$app_nepalidolReleaseProvider.get());
        ShowViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private ListViewModel injectListViewModel(final ListViewModel instance) {
        ListViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private TrendingViewModel injectTrendingViewModel(final TrendingViewModel instance) {
        TrendingViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private GenericGraphViewModel injectGenericGraphViewModel(final GenericGraphViewModel instance) {
        GenericGraphViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * Mixes REST and GraphQL: the transaction API and Apollo client share one HTTP client. The
     * payment method DAO comes from the same database as the other DAOs.
     */
    private TopUpViewModel injectTopUpViewModel(final TopUpViewModel instance) {
        TopUpViewModel_MembersInjector.injectApiInterfaceTxn(instance, this.provideApiTxnInterface$app_nepalidolReleaseProvider.get());
        TopUpViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        TopUpViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        TopUpViewModel_MembersInjector.injectPaymentMethodDao(instance, this.providePaymentMethodDao$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Sets both the vote and transaction APIs; both come from the one Retrofit instance, so this
     * builds Retrofit once even though two interfaces are requested.
     */
    private VoteViewModel injectVoteViewModel(final VoteViewModel instance) {
        VoteViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        VoteViewModel_MembersInjector.injectApiInterfaceVote(instance, this.provideApiVoteInterface$app_nepalidolReleaseProvider.get());
        VoteViewModel_MembersInjector.injectApiInterfaceTxn(instance, this.provideApiTxnInterface$app_nepalidolReleaseProvider.get());
        VoteViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Fetching the notification DAO opens the database if no other DAO has done so yet; no network
     * objects are built by this call.
     */
    private NotificationDbViewModel injectNotificationDbViewModel(final NotificationDbViewModel instance) {
        NotificationDbViewModel_MembersInjector.injectNotificationDao(instance, this.provideNotificationDao$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Sets the same four dependencies as the authorization view model, but in a different order;
     * providers are cached, so the order does not change which instances are set.
     */
    private UploadViewModel injectUploadViewModel(final UploadViewModel instance) {
        UploadViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        UploadViewModel_MembersInjector.injectApiInterfaceAuth(instance, this.provideApiInterface$app_nepalidolReleaseProvider.get());
        UploadViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        UploadViewModel_MembersInjector.injectDataDao(instance, this.provideDataDao$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Local data only: the data DAO and session; the HTTP client is not built by this call.
     */
    private UserDataViewModel injectUserDataViewModel(final UserDataViewModel instance) {
        UserDataViewModel_MembersInjector.injectDataDao(instance, this.provideDataDao$app_nepalidolReleaseProvider.get());
        UserDataViewModel_MembersInjector.injectUserSession(instance, this.getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private VideosViewModel injectVideosViewModel(final VideosViewModel instance) {
        VideosViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private AlbumViewModel injectAlbumViewModel(final AlbumViewModel instance) {
        AlbumViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * The news repository is built from the same Apollo client that is set just before it, so both
     * fields point at one GraphQL client.
     */
    private NewsViewModelOld injectNewsViewModelOld(final NewsViewModelOld instance) {
        NewsViewModelOld_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        NewsViewModelOld_MembersInjector.injectNewsRepoOld(instance, this.provideNewsRepo$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Sets the Apollo client and the transaction API.
     */
    private AnyViewModel injectAnyViewModel(final AnyViewModel instance) {
        AnyViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        AnyViewModel_MembersInjector.injectApiInterfaceTxn(instance, this.provideApiTxnInterface$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Only the transaction API is set; getting it builds Retrofit and the HTTP client behind it if
     * they do not exist yet.
     */
    private TransactionViewModel injectTransactionViewModel(final TransactionViewModel instance) {
        TransactionViewModel_MembersInjector.injectApiInterfaceTxn(instance, this.provideApiTxnInterface$app_nepalidolReleaseProvider.get());
        return instance;
    }
    
    /**
     * Only the shared Apollo client is set.
     */
    private FreshchatViewModel injectFreshchatViewModel(final FreshchatViewModel instance) {
        FreshchatViewModel_MembersInjector.injectApolloClient(instance, this.getApolloClientProvider.get());
        return instance;
    }
    
    /**
     * Builder with no state; it only has to satisfy the ViewModelInjector.Builder interface and
     * construct the injector.
     */
    private static final class Builder implements ViewModelInjector.Builder
    {
        /**
         * The passed module is discarded and this returns the same builder, so a null module or
         * repeated calls change nothing.
         */
        @Override
        public Builder networkModule(final NetworkModule networkModule) {
            return this;
        }
        
        /**
         * Each call creates a new injector whose providers start empty, so instances are not
         * shared between builds.
         */
        public ViewModelInjector build() {
            return new DaggerViewModelInjector(this);
        }
    }
}
