/*
 * Builds the object graph used for activity field injection. The constructor wires one provider
 * per dependency, and each provider is wrapped in SingleCheck, so its first get() builds the
 * object and later calls return the same one, making each dependency a single instance per
 * DaggerActivityInjector. Providers are created in dependency order: session, logging,
 * authenticator and interceptor feed the OkHttpClient and then the ApolloClient; application feeds
 * the database and then both DAOs; and FeedRepo draws on both chains. Each public inject overload
 * passes its activity to a private helper that sets that activity's fields through its members
 * injector. Objects are built lazily on first injection, not in initialize.
 */
package com.galvotec.respect.di;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.AppAuthenticator;
import com.galvotec.respect.auth.AppIntercept;
import com.galvotec.respect.auth.AuthActivity;
import com.galvotec.respect.auth.AuthActivity_MembersInjector;
import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.auth.SplashScreenActivity;
import com.galvotec.respect.auth.SplashScreenActivity_MembersInjector;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.dashboard.DashBoardActivity_MembersInjector;
import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.db.FeedDao;
import com.galvotec.respect.di.module.NetworkModule;
import com.galvotec.respect.di.module.NetworkModule_GetApolloClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppAuthenticatorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppInterceptFactory;
import com.galvotec.respect.di.module.NetworkModule_GetHttpLoggingInterceptorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetOkHttpClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetUserSession$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideApplication$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideBinder$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory;
import com.galvotec.respect.open.OpenFragmentActivity;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity;
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.FeedRepo;
import com.galvotec.respect.primaryFeatureFeed.NewFeedActivity;
import com.galvotec.respect.primaryFeatureFeed.NewFeedActivity_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity;
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity;
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity_MembersInjector;
import com.galvotec.respect.shows.ShowActivity;
import com.galvotec.respect.shows.ShowActivity_MembersInjector;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2_MembersInjector;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity_MembersInjector;
import com.galvotec.respect.transaction.PaymentWebViewActivity;
import com.galvotec.respect.transaction.PaymentWebViewActivity_MembersInjector;
import com.galvotec.respect.utils.ImageUtils;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity_MembersInjector;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("unchecked")
public final class DaggerActivityInjector implements ActivityInjector {
  /**
   * UserSession provider, read by the interceptor and OkHttpClient factories and injected into
   * eight activities, so all of them see the same session object.
   */
  private Provider<UserSession> getUserSession$app_nepalidolReleaseProvider;

  /**
   * ImageUtils provider, feeding the Binder and injected directly into six activities.
   */
  private Provider<ImageUtils> provideImageUtils$app_nepalidolReleaseProvider;

  private Provider<HttpLoggingInterceptor> getHttpLoggingInterceptorProvider;

  private Provider<AppAuthenticator> getAppAuthenticatorProvider;

  private Provider<AppIntercept> getAppInterceptProvider;

  /**
   * OkHttpClient assembled from the logging interceptor, authenticator, app interceptor and
   * session, in that argument order.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * ApolloClient built on the single OkHttpClient, used by FeedRepo and also injected straight
   * into LikeListActivity.
   */
  private Provider<ApolloClient> getApolloClientProvider;

  private Provider<FeedDao> provideFeedDao$app_nepalidolReleaseProvider;

  /**
   * Database provider shared by both DAO providers, so FeedDao and DataDao come from the same
   * database instance.
   */
  private Provider<AppDatabase> provideDatabase$app_nepalidolReleaseProvider;

  private Provider<Application> provideApplication$app_nepalidolReleaseProvider;

  private Provider<DataDao> provideDataDao$app_nepalidolReleaseProvider;

  /**
   * FeedRepo provider, injected into DashBoardActivity and AuthActivity, which therefore share one
   * repository.
   */
  private Provider<FeedRepo> provideFeedRepo$app_nepalidolReleaseProvider;

  /**
   * ViewModelFactory provider with no inputs, injected into nine activities, all of which receive
   * the same factory instance.
   */
  private Provider<ViewModelFactory> provideSharedViewModel$app_nepalidolReleaseProvider;

  /**
   * Binder provider that depends only on ImageUtils, so the Binder and the activities given
   * ImageUtils hold the same ImageUtils.
   */
  private Provider<Binder> provideBinder$app_nepalidolReleaseProvider;

  /**
   * Private, so instances come only from Builder.build, which builder() and create() both reach.
   */
  private DaggerActivityInjector(Builder builder) {
    initialize(builder);
  }

  public static ActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a builder given no module, equal to builder().build().
   */
  public static ActivityInjector create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // SingleCheck keeps the first value the wrapped factory returns and hands it back on every
    // later get().
    this.getUserSession$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_GetUserSession$app_nepalidolReleaseFactory.create());
    this.provideImageUtils$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory.create());
    this.getHttpLoggingInterceptorProvider = SingleCheck.provider(NetworkModule_GetHttpLoggingInterceptorFactory.create());
    this.getAppAuthenticatorProvider = SingleCheck.provider(NetworkModule_GetAppAuthenticatorFactory.create());
    // Passing the session provider rather than a session delays building the UserSession until the
    // interceptor itself is first requested.
    this.getAppInterceptProvider = SingleCheck.provider(NetworkModule_GetAppInterceptFactory.create(getUserSession$app_nepalidolReleaseProvider));
    this.getOkHttpClientProvider = SingleCheck.provider(NetworkModule_GetOkHttpClientFactory.create(getHttpLoggingInterceptorProvider, getAppAuthenticatorProvider, getAppInterceptProvider, getUserSession$app_nepalidolReleaseProvider));
    this.getApolloClientProvider = SingleCheck.provider(NetworkModule_GetApolloClientFactory.create(getOkHttpClientProvider));
    this.provideApplication$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideApplication$app_nepalidolReleaseFactory.create());
    // The database needs only the Application, so both DAOs wait on the application and database
    // providers.
    this.provideDatabase$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideDatabase$app_nepalidolReleaseFactory.create(provideApplication$app_nepalidolReleaseProvider));
    this.provideFeedDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideFeedDao$app_nepalidolReleaseFactory.create(provideDatabase$app_nepalidolReleaseProvider));
    this.provideDataDao$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideDataDao$app_nepalidolReleaseFactory.create(provideDatabase$app_nepalidolReleaseProvider));
    // Asking for FeedRepo the first time builds the whole network chain through ApolloClient and
    // the whole storage chain through both DAOs.
    this.provideFeedRepo$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideFeedRepo$app_nepalidolReleaseFactory.create(getApolloClientProvider, provideFeedDao$app_nepalidolReleaseProvider, provideDataDao$app_nepalidolReleaseProvider));
    this.provideSharedViewModel$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory.create());
    // The Binder is wired to the ImageUtils provider created earlier, not a fresh one, which keeps
    // ImageUtils a single instance.
    this.provideBinder$app_nepalidolReleaseProvider = SingleCheck.provider(NetworkModule_ProvideBinder$app_nepalidolReleaseFactory.create(provideImageUtils$app_nepalidolReleaseProvider));
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @Override
  public void inject(DashBoardActivity activity) {
    injectDashBoardActivity(activity);
  }

  @Override
  public void inject(NewFeedActivity activity) {
    injectNewFeedActivity(activity);
  }

  @Override
  public void inject(UserListActivity activity) {
    injectUserListActivity(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(ShowActivity activity) {
    injectShowActivity(activity);
  }

  @Override
  public void inject(ContestantProfileActivity activity) {
    injectContestantProfileActivity(activity);
  }

  @Override
  public void inject(ContestantProfileActivity2 activity) {
    injectContestantProfileActivity2(activity);
  }

  @Override
  public void inject(OpenFragmentOldActivity activity) {
    injectOpenFragmentOldActivity(activity);
  }

  @Override
  public void inject(DetailFeedActivity activity) {
    injectDetailFeedActivity(activity);
  }

  @Override
  public void inject(PaymentWebViewActivity activity) {
    injectPaymentWebViewActivity(activity);
  }

  @Override
  public void inject(LikeListActivity activity) {
    injectLikeListActivity(activity);
  }

  @Override
  public void inject(OpenFragmentActivity activity) {
  }

  /**
   * Every helper calls get() on the providers it needs. After the first call these return cached
   * objects, so injecting many activities builds nothing new.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    SplashScreenActivity_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * DashBoardActivity takes the most dependencies. Its FeedRepo get() is often what first builds
   * the network and database objects.
   */
  private DashBoardActivity injectDashBoardActivity(DashBoardActivity instance) {
    DashBoardActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    DashBoardActivity_MembersInjector.injectFeedRepo(instance, provideFeedRepo$app_nepalidolReleaseProvider.get());
    DashBoardActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    DashBoardActivity_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * NewFeedActivity receives only the shared ViewModelFactory.
   */
  private NewFeedActivity injectNewFeedActivity(NewFeedActivity instance) {
    NewFeedActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    return instance;
  }

  private UserListActivity injectUserListActivity(UserListActivity instance) {
    UserListActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    UserListActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    UserListActivity_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * AuthActivity receives FeedRepo and the same UserSession the network interceptor was built
   * with.
   */
  private AuthActivity injectAuthActivity(AuthActivity instance) {
    AuthActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    AuthActivity_MembersInjector.injectFeedRepo(instance, provideFeedRepo$app_nepalidolReleaseProvider.get());
    return instance;
  }

  private ShowActivity injectShowActivity(ShowActivity instance) {
    ShowActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    // The members-injector method name is used exactly as spelled. It sets the ImageUtils field.
    ShowActivity_MembersInjector.injectImageUitls(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    ShowActivity_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * The same four dependencies as ContestantProfileActivity2, taken from the same providers, so
   * both screens share identical instances.
   */
  private ContestantProfileActivity injectContestantProfileActivity(ContestantProfileActivity instance) {
    ContestantProfileActivity_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    return instance;
  }

  private ContestantProfileActivity2 injectContestantProfileActivity2(ContestantProfileActivity2 instance) {
    ContestantProfileActivity2_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity2_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity2_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    ContestantProfileActivity2_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * OpenFragmentOldActivity receives only the ViewModelFactory.
   */
  private OpenFragmentOldActivity injectOpenFragmentOldActivity(OpenFragmentOldActivity instance) {
    OpenFragmentOldActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * DetailFeedActivity receives the factory, session, Binder and ImageUtils. Its Binder's
   * ImageUtils is the same object as its own.
   */
  private DetailFeedActivity injectDetailFeedActivity(DetailFeedActivity instance) {
    DetailFeedActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    DetailFeedActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    DetailFeedActivity_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    DetailFeedActivity_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * PaymentWebViewActivity receives only the ViewModelFactory.
   */
  private PaymentWebViewActivity injectPaymentWebViewActivity(PaymentWebViewActivity instance) {
    PaymentWebViewActivity_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
    return instance;
  }

  private LikeListActivity injectLikeListActivity(LikeListActivity instance) {
    LikeListActivity_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
    // LikeListActivity takes the ApolloClient directly instead of FeedRepo, yet shares the same
    // OkHttpClient, interceptor and session.
    LikeListActivity_MembersInjector.injectApolloClient(instance, getApolloClientProvider.get());
    LikeListActivity_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
    return instance;
  }

  /**
   * The Builder holds no state of its own. Each build() makes a new injector with fresh
   * SingleCheck providers, so two injectors never share instances.
   */
  private static final class Builder implements ActivityInjector.Builder {
    @Override
    public Builder networkModule(NetworkModule __networkModule) {
      return this;
    }

    @Override
    public ActivityInjector build() {
      // Wiring happens in the constructor through initialize, so the returned injector is ready to
      // use at once.
      return new DaggerActivityInjector(this);
    }
  }
}
