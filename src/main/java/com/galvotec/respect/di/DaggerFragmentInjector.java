/*
 * Wires a fixed set of shared services into the app's screen classes. Construction builds ten
 * lazily cached providers in dependency order: an image helper, a user session, a view-model
 * factory, a binder, and a chain that goes from logging interceptor, authenticator and request
 * interceptor through OkHttpClient to ApolloClient and a news repository. Each public inject
 * overload passes its fragment, or the nested GenericAnyAdapter type, to a private helper. That
 * helper pulls cached objects from the providers and sets them through the class's members
 * injector. Objects are built on first request and reused for the life of this injector, so
 * screens injected by the same instance share one UserSession, one ApolloClient and so on.
 */
package com.galvotec.respect.di;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.AnyGenericListFragment.AnyListFragment;
import com.galvotec.respect.AnyGenericListFragment.AnyListFragment_MembersInjector;
import com.galvotec.respect.album.AlbumGalleryFragment;
import com.galvotec.respect.album.AlbumGalleryFragmentPintrest;
import com.galvotec.respect.album.AlbumGalleryFragmentPintrest_MembersInjector;
import com.galvotec.respect.album.AlbumGalleryFragment_MembersInjector;
import com.galvotec.respect.album.AlbumGridFragment;
import com.galvotec.respect.album.AlbumGridFragment_MembersInjector;
import com.galvotec.respect.auth.AppAuthenticator;
import com.galvotec.respect.auth.AppIntercept;
import com.galvotec.respect.auth.AuthRegisterFragment;
import com.galvotec.respect.auth.AuthRegisterFragment_MembersInjector;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.di.module.NetworkModule;
import com.galvotec.respect.di.module.NetworkModule_GetApolloClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppAuthenticatorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetAppInterceptFactory;
import com.galvotec.respect.di.module.NetworkModule_GetHttpLoggingInterceptorFactory;
import com.galvotec.respect.di.module.NetworkModule_GetOkHttpClientFactory;
import com.galvotec.respect.di.module.NetworkModule_GetUserSession$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideBinder$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory;
import com.galvotec.respect.di.module.NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory;
import com.galvotec.respect.donation.DonationFragment;
import com.galvotec.respect.donation.DonationFragment_MembersInjector;
import com.galvotec.respect.donation.DonationFromFragment;
import com.galvotec.respect.donation.DonationFromFragment_MembersInjector;
import com.galvotec.respect.general.FeedBackFragment;
import com.galvotec.respect.general.FeedBackFragment_MembersInjector;
import com.galvotec.respect.general.GenericAnyAdapter;
import com.galvotec.respect.general.GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector;
import com.galvotec.respect.horoscope.HoroscopePagerFragment;
import com.galvotec.respect.horoscope.HoroscopeholderFragment;
import com.galvotec.respect.horoscope.HoroscopeholderFragment_MembersInjector;
import com.galvotec.respect.news.NewsDetailFragment;
import com.galvotec.respect.news.NewsDetailFragment_MembersInjector;
import com.galvotec.respect.news.NewsDetailsFragment;
import com.galvotec.respect.news.NewsDetailsFragment_MembersInjector;
import com.galvotec.respect.news.NewsFragment;
import com.galvotec.respect.news.NewsFragmentOld;
import com.galvotec.respect.news.NewsFragmentOld_MembersInjector;
import com.galvotec.respect.news.NewsFragment_MembersInjector;
import com.galvotec.respect.news.NewsRepoOld;
import com.galvotec.respect.notification.NotificationFragment;
import com.galvotec.respect.notification.NotificationFragment_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.Binder;
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment;
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.GenericFeedProfileFragment;
import com.galvotec.respect.primaryFeatureFeed.GenericFeedProfileFragment_MembersInjector;
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory;
import com.galvotec.respect.shows.ShowsFragment;
import com.galvotec.respect.shows.ShowsFragment_MembersInjector;
import com.galvotec.respect.shows.audition.AuditionFormFragment;
import com.galvotec.respect.shows.audition.AuditionFormFragment_MembersInjector;
import com.galvotec.respect.shows.contestant.ContestantListFragment;
import com.galvotec.respect.shows.contestant.ContestantListFragment_MembersInjector;
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment;
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment2;
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment2_MembersInjector;
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment_MembersInjector;
import com.galvotec.respect.shows.poll.stripe.PaymentSourceFragment;
import com.galvotec.respect.shows.poll.stripe.PaymentSourceFragment_MembersInjector;
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment;
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment_MembersInjector;
import com.galvotec.respect.shows.poll.voucher.VoteVoucherFragment;
import com.galvotec.respect.shows.poll.voucher.VoteVoucherFragment_MembersInjector;
import com.galvotec.respect.shows.staff.StaffDetailsFragment;
import com.galvotec.respect.shows.staff.StaffDetailsFragment_MembersInjector;
import com.galvotec.respect.shows.videos.SingleVideoFragment;
import com.galvotec.respect.shows.videos.SingleVideoFragment_MembersInjector;
import com.galvotec.respect.shows.videos.VideoListFragment;
import com.galvotec.respect.shows.videos.VideoListFragment_MembersInjector;
import com.galvotec.respect.transaction.SelectPaymentMethod;
import com.galvotec.respect.transaction.SelectPaymentMethod_MembersInjector;
import com.galvotec.respect.transaction.TopUpFragment;
import com.galvotec.respect.transaction.TopUpFragment_MembersInjector;
import com.galvotec.respect.transaction.history.TransactionHistoryFragment;
import com.galvotec.respect.transaction.history.TransactionHistoryFragment_MembersInjector;
import com.galvotec.respect.transaction.log.TxnLogFragment;
import com.galvotec.respect.transaction.log.TxnLogFragment_MembersInjector;
import com.galvotec.respect.utils.ImageUtils;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Callers get an instance only through builder() or create(), since the constructor is private;
 * each instance holds its own providers, so two injectors never share cached objects.
 */
public final class DaggerFragmentInjector implements FragmentInjector {

    /**
     * Read only by the OkHttpClient factory in initialize; no screen receives the logging
     * interceptor directly.
     */
    private Provider<HttpLoggingInterceptor> getHttpLoggingInterceptorProvider;

    /**
     * Like the logging interceptor, consumed only as an input to the OkHttpClient factory.
     */
    private Provider<AppAuthenticator> getAppAuthenticatorProvider;

    /**
     * Built from the same cached session provider that the screens receive, so the interceptor and
     * those screens are handed one session source.
     */
    private Provider<AppIntercept> getAppInterceptProvider;

    /**
     * Passed to both the request-interceptor and OkHttpClient factories, and injected into the
     * payment, donation, feed, vote, audition and show screens.
     */
    private Provider<UserSession> getUserSession$app_nepalidolReleaseProvider;

    /**
     * Only the ApolloClient factory reads this; no screen receives OkHttpClient itself.
     */
    private Provider<OkHttpClient> getOkHttpClientProvider;

    /**
     * One GraphQL client shared by NewsFragment, NotificationFragment and
     * TransactionHistoryFragment, and also the input to the news repository provider.
     */
    private Provider<ApolloClient> getApolloClientProvider;

    /**
     * Only NewsFragmentOld receives this repository; asking for it first pulls the whole network
     * chain into being.
     */
    private Provider<NewsRepoOld> provideNewsRepo$app_nepalidolReleaseProvider;

    /**
     * A single ViewModelFactory object handed to every screen here that asks for one, so view
     * models built through it come from one shared factory.
     */
    private Provider<ViewModelFactory> provideSharedViewModel$app_nepalidolReleaseProvider;

    /**
     * Injected directly into many screens and also passed, as a provider, into the Binder factory.
     */
    private Provider<ImageUtils> provideImageUtils$app_nepalidolReleaseProvider;

    /**
     * Depends on the image-helper provider, which is why that provider is assigned before this one
     * in initialize.
     */
    private Provider<Binder> provideBinder$app_nepalidolReleaseProvider;

    /**
     * All provider fields are set before the constructor returns, so any inject method may be
     * called right after build().
     */
    private DaggerFragmentInjector(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned builder takes no required settings; its networkModule method ignores its
     * argument.
     */
    public static FragmentInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut equal to builder().build(), since the builder carries no state.
     */
    public static FragmentInjector create() {
        return new Builder().build();
    }

    /**
     * Each factory receives, as arguments, the provider fields it depends on, so those fields must
     * be assigned earlier. If the ApolloClient line were moved above the OkHttpClient line, the
     * Apollo factory would be handed a field that is still null. SingleCheck wraps every factory:
     * the first get() builds the object and later calls return the stored one, so nothing is built
     * here. If several threads make the first call at once, a factory can run more than once. The
     * builder argument is not read.
     */
    private void initialize(final Builder builder) {
      // These two providers have no inputs and come first because the Binder and
      // request-interceptor providers below take them as arguments.
      this.provideImageUtils$app_nepalidolReleaseProvider =
          SingleCheck.provider(NetworkModule_ProvideImageUtils$app_nepalidolReleaseFactory.create());

      this.getUserSession$app_nepalidolReleaseProvider =
          SingleCheck.provider(NetworkModule_GetUserSession$app_nepalidolReleaseFactory.create());

      this.provideSharedViewModel$app_nepalidolReleaseProvider =
          SingleCheck.provider(
              NetworkModule_ProvideSharedViewModel$app_nepalidolReleaseFactory.create());

      // Gets the image-helper provider itself, not an ImageUtils object, so creating this provider
      // builds nothing yet.
      this.provideBinder$app_nepalidolReleaseProvider =
          SingleCheck.provider(
              NetworkModule_ProvideBinder$app_nepalidolReleaseFactory.create(
                  provideImageUtils$app_nepalidolReleaseProvider));

      // These two have no inputs; they exist only to feed the OkHttpClient factory a few steps
      // below.
      this.getHttpLoggingInterceptorProvider =
          SingleCheck.provider(NetworkModule_GetHttpLoggingInterceptorFactory.create());

      this.getAppAuthenticatorProvider =
          SingleCheck.provider(NetworkModule_GetAppAuthenticatorFactory.create());

      // Must follow the session assignment above, since it is built from that field.
      this.getAppInterceptProvider =
          SingleCheck.provider(
              NetworkModule_GetAppInterceptFactory.create(getUserSession$app_nepalidolReleaseProvider));

      // Combines four earlier providers, so all four must already be assigned; the session
      // provider reaches OkHttp both directly and through the interceptor.
      this.getOkHttpClientProvider =
          SingleCheck.provider(
              NetworkModule_GetOkHttpClientFactory.create(
                  getHttpLoggingInterceptorProvider,
                  getAppAuthenticatorProvider,
                  getAppInterceptProvider,
                  getUserSession$app_nepalidolReleaseProvider));

      // Depends only on the OkHttpClient provider, so it must follow it.
      this.getApolloClientProvider =
          SingleCheck.provider(NetworkModule_GetApolloClientFactory.create(getOkHttpClientProvider));

      // Last in the chain: news repository, then ApolloClient, then OkHttpClient, then the four
      // providers feeding OkHttp.
      this.provideNewsRepo$app_nepalidolReleaseProvider =
          SingleCheck.provider(
              NetworkModule_ProvideNewsRepo$app_nepalidolReleaseFactory.create(getApolloClientProvider));
    }

    /**
     * Like the other overloads, this delegates to a private helper and discards the instance the
     * helper returns.
     */
    @Override
    public void inject(AuthRegisterFragment fragment) {
        injectAuthRegisterFragment(fragment);

    }

    @Override
    public void inject(FeedBackFragment fragment) {
        injectFeedBackFragment(fragment);
    }

    @Override
    public void inject(TopUpFragment fragment) {
        injectTopUpFragment(fragment);
    }

    @Override
    public void inject(SelectPaymentMethod fragment) {
        injectSelectPaymentMethod(fragment);
    }

    @Override
    public void inject(TxnLogFragment fragment) {
        injectTxnLogFragment(fragment);
    }

    @Override
    public void inject(GenericAnyAdapter.PlaceHolderShowPreview fragment) {
        injectPlaceHolderShowPreview(fragment);
    }

    @Override
    public void inject(ContestantListFragment fragment) {
        injectContestantListFragment(fragment);

    }

    @Override
    public void inject(StripeCardInputFragment fragment) {
        injectStripeCardInputFragment( fragment);
    }

    /**
     * Touches no provider, so calling it never causes any shared object to be created.
     */
    @Override
    public void inject(HoroscopePagerFragment fragment) {
        // No members to inject.
    }

    /**
     * The first get() anywhere in this injector creates the shared ImageUtils; later calls, from
     * this or other screens, return the same object.
     */
    private AuthRegisterFragment injectAuthRegisterFragment(AuthRegisterFragment instance) {
        AuthRegisterFragment_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * Receives only the session, so the fragment gets the same UserSession object that the request
     * interceptor's provider is based on.
     */
    private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
        FeedBackFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * The order of these calls does not change which objects are set, because each cached provider
     * returns one stored value.
     */
    private TopUpFragment injectTopUpFragment(TopUpFragment instance) {
        TopUpFragment_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        TopUpFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * Sets three members; the ViewModelFactory it receives is the same one used by the
     * payment-source, card-input and vote screens.
     */
    private SelectPaymentMethod injectSelectPaymentMethod(SelectPaymentMethod instance) {
        SelectPaymentMethod_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        SelectPaymentMethod_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        SelectPaymentMethod_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * The first Binder request builds the Binder from the image-helper provider; this screen
     * receives no ImageUtils of its own.
     */
    private TxnLogFragment injectTxnLogFragment(TxnLogFragment instance) {
        TxnLogFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * The shared ViewModelFactory goes in through a method named injectViewModelProvider; it is
     * the same object the fragments receive through injectViewModelFactory.
     */
    private GenericAnyAdapter.PlaceHolderShowPreview injectPlaceHolderShowPreview(GenericAnyAdapter.PlaceHolderShowPreview instance) {
        GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector.injectViewModelProvider(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
        GenericAnyAdapter_PlaceHolderShowPreview_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * The image helper goes in through injectImageUitls, the name the members injector declares.
     */
    private ContestantListFragment injectContestantListFragment(ContestantListFragment instance) {
        ContestantListFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        ContestantListFragment_MembersInjector.injectImageUitls(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * Receives session and view-model factory but no image helper, matching
     * PaymentSourceFragment's two members.
     */
    private StripeCardInputFragment injectStripeCardInputFragment(StripeCardInputFragment instance) {
        StripeCardInputFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        StripeCardInputFragment_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(VideoListFragment fragment) {
        injectVideoListFragment(fragment);
    }

    @Override
    public void inject(SingleVideoFragment fragment) {
        injectSingleVideoFragment(fragment);
    }

    @Override
    public void inject(PaymentSourceFragment fragment) {
        injectPaymentSourceFragment(fragment);
    }

    /**
     * Same two members as SingleVideoFragment; both receive the one cached Binder and the one
     * cached ImageUtils.
     */
    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
        VideoListFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        VideoListFragment_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    private SingleVideoFragment injectSingleVideoFragment(SingleVideoFragment instance) {
        SingleVideoFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        SingleVideoFragment_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * The order of the two calls differs from StripeCardInputFragment, but the objects set are the
     * same cached ones.
     */
    private PaymentSourceFragment injectPaymentSourceFragment(PaymentSourceFragment instance) {
        PaymentSourceFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        PaymentSourceFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }

    /**
     * Holds no state. networkModule returns this without storing the module, because initialize
     * obtains every factory through a static create call that takes no module.
     */
    private static final class Builder implements FragmentInjector.Builder {

        @Override
        public FragmentInjector build() {
            return new DaggerFragmentInjector(this);
        }

        @Override
        public Builder networkModule(NetworkModule networkModule) {
            return this;
        }
    }

    /**
     * Sets only the shared image helper, like the other album screens.
     */
    private AlbumGridFragment injectAlbumGridFragment(AlbumGridFragment instance) {
        AlbumGridFragment_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(AlbumGridFragment fragment) {
        injectAlbumGridFragment(fragment);
    }



    @Override
    public void inject(AlbumGalleryFragment fragment) {
        injectAlbumGalleryFragment(fragment);
    }

    /**
     * One member: the shared ImageUtils.
     */
    private  AlbumGalleryFragment injectAlbumGalleryFragment(AlbumGalleryFragment instance) {
        AlbumGalleryFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(VoteVoucherFragment fragment) {
        injectVoteVoucherFragment(fragment);
    }

     /**
      * Receives only the ViewModelFactory; no session, binder or image helper is set on this
      * screen.
      */
     private VoteVoucherFragment injectVoteVoucherFragment(VoteVoucherFragment instance) {
         VoteVoucherFragment_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());

        return instance;
    }

    @Override
    public void inject(AlbumGalleryFragmentPintrest fragment) {
        injectAlbumGalleryFragmentPintrest(fragment);
    }

    /**
     * Same single member as AlbumGalleryFragment, from the same cached provider.
     */
    private AlbumGalleryFragmentPintrest injectAlbumGalleryFragmentPintrest(AlbumGalleryFragmentPintrest instance) {
        AlbumGalleryFragmentPintrest_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(StaffDetailsFragment fragment) {
        injectStaffDetailsFragment(fragment);
    }

    /**
     * Only the image helper is injected.
     */
    private StaffDetailsFragment injectStaffDetailsFragment(StaffDetailsFragment instance) {
        StaffDetailsFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(NewsFragmentOld fragment) {
        injectNewsFragmentOld(fragment);
    }

    @Override
    public void inject(NewsDetailsFragment fragment) {
        injectNewsDetailsFragment(fragment);
    }

    /**
     * The repository call comes last here. If it is the first request in this injector for that
     * repository, it builds ApolloClient, OkHttpClient and their inputs before returning.
     */
    private NewsFragmentOld injectNewsFragmentOld(NewsFragmentOld instance) {
        NewsFragmentOld_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        NewsFragmentOld_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
         NewsFragmentOld_MembersInjector.injectNewsRepoOld(instance , provideNewsRepo$app_nepalidolReleaseProvider.get());

        return instance;
    }

    /**
     * Sets only the image helper, unlike NewsFragmentOld; no repository or client is pulled in.
     */
    private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
        NewsDetailsFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());

        return instance;
    }

    @Override
    public void inject(GenericFeedFragment fragment) {
        injectGenericFeedFragment(fragment);

    }

    /**
     * Binder, session and view-model factory, with no image helper, the same trio
     * GenericFeedProfileFragment receives.
     */
    private GenericFeedFragment injectGenericFeedFragment(GenericFeedFragment instance) {
        GenericFeedFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        GenericFeedFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        GenericFeedFragment_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(DonationFragment fragment) {
        injectDonationFragment(fragment);
    }

    /**
     * Along with ShowsFragment, one of two helpers that set all four of the non-network objects:
     * view-model factory, session, binder and image helper.
     */
    private DonationFragment injectDonationFragment(DonationFragment instance) {
        DonationFragment_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
        DonationFragment_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        DonationFragment_MembersInjector.injectBinder(instance , provideBinder$app_nepalidolReleaseProvider.get());
        DonationFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(AnyListFragment fragment) {
        injectAnyListFragment(fragment);
    }

    /**
     * Only the image helper is set.
     */
    private AnyListFragment injectAnyListFragment(AnyListFragment instance) {
        AnyListFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(VoteDenomFragment fragment) {
        injectVoteDenomFragment(fragment);
    }



    /**
     * VoteDenomFragment2 receives exactly the same three members in the same order, so the two
     * vote screens share one session and one factory.
     */
    private VoteDenomFragment injectVoteDenomFragment(VoteDenomFragment instance) {
        VoteDenomFragment_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        VoteDenomFragment_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
        VoteDenomFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(VoteDenomFragment2 fragment) {
        injectVoteDenomFragment2( fragment);
    }

    /**
     * Mirrors injectVoteDenomFragment member for member.
     */
    private VoteDenomFragment2 injectVoteDenomFragment2(VoteDenomFragment2 instance) {
        VoteDenomFragment2_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        VoteDenomFragment2_MembersInjector.injectViewModelFactory(instance , provideSharedViewModel$app_nepalidolReleaseProvider.get());
        VoteDenomFragment2_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(DonationFromFragment fragment) {
        injectDonationFromFragment(fragment);
    }

    /**
     * Receives only the session, unlike DonationFragment, which gets four members.
     */
    private DonationFromFragment injectDonationFromFragment(DonationFromFragment instance) {

        DonationFromFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(HoroscopeholderFragment fragment) {
        injectHoroscopeholderFragment(fragment);
    }

    /**
     * One member: the shared ImageUtils.
     */
    private HoroscopeholderFragment injectHoroscopeholderFragment(HoroscopeholderFragment instance) {
        HoroscopeholderFragment_MembersInjector.injectImageUtils(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(AuditionFormFragment fragment) {
        injectAuditionFormFragment(fragment);
    }

    /**
     * Three members; the order of the calls does not matter, since each provider returns its
     * cached object.
     */
    private AuditionFormFragment injectAuditionFormFragment(AuditionFormFragment instance) {
        AuditionFormFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        AuditionFormFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        AuditionFormFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(GenericFeedProfileFragment fragment) {
        injectGenericFeedProfileFragment(fragment);
    }

    /**
     * Same three objects as GenericFeedFragment, set in a different order.
     */
    private GenericFeedProfileFragment injectGenericFeedProfileFragment(GenericFeedProfileFragment instance) {
        GenericFeedProfileFragment_MembersInjector.injectUserSession(instance, getUserSession$app_nepalidolReleaseProvider.get());
        GenericFeedProfileFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        GenericFeedProfileFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(ShowsFragment fragment) {
        injectShowsFragment(fragment);
    }

    /**
     * The image helper goes in through injectImageUitls, as with ContestantListFragment.
     */
    private ShowsFragment injectShowsFragment(ShowsFragment instance) {
        ShowsFragment_MembersInjector.injectViewModelFactory(instance, provideSharedViewModel$app_nepalidolReleaseProvider.get());
        ShowsFragment_MembersInjector.injectImageUitls(instance, provideImageUtils$app_nepalidolReleaseProvider.get());
        ShowsFragment_MembersInjector.injectUserSession(instance , getUserSession$app_nepalidolReleaseProvider.get());
        ShowsFragment_MembersInjector.injectBinder(instance, provideBinder$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    /**
     * The first ApolloClient request in this injector creates the client through the OkHttpClient
     * provider and the four providers behind it; later requests from the notification and
     * transaction screens reuse it.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectApolloClient(instance , getApolloClientProvider.get());
        NewsFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        injectNewsDetailFragment(fragment);
    }

    /**
     * Only the image helper; this screen receives no Apollo client, unlike NewsFragment.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
        NewsDetailFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(NotificationFragment fragment) {
        injectNotificationFragment(fragment);
    }

    /**
     * Gets the same ApolloClient object as NewsFragment and TransactionHistoryFragment.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        NotificationFragment_MembersInjector.injectApolloClient(instance , getApolloClientProvider.get());
        NotificationFragment_MembersInjector.injectImageUtils(instance , provideImageUtils$app_nepalidolReleaseProvider.get());
        return instance;
    }

    @Override
    public void inject(TransactionHistoryFragment fragment) {
        injectTransactionHistoryFragment(fragment);
    }

    /**
     * The only member set is the shared Apollo client; no image helper or session is injected.
     */
    private TransactionHistoryFragment injectTransactionHistoryFragment(TransactionHistoryFragment instance) {
        TransactionHistoryFragment_MembersInjector.injectApolloClient(instance , getApolloClientProvider.get());
        return instance;
    }


}
