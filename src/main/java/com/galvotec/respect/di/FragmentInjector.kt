/*
 * Declares the Dagger component that injects members into the app's fragments, using bindings from
 * NetworkModule. Dagger generates DaggerFragmentInjector from this interface. BaseFragment builds
 * an instance through the Builder, passing the NetworkModule object, and then calls the inject
 * overload that matches its runtime type.
 */
package com.galvotec.respect.di

import com.galvotec.respect.AnyGenericListFragment.AnyListFragment
import com.galvotec.respect.album.AlbumGalleryFragment
import com.galvotec.respect.album.AlbumGalleryFragmentPintrest
import com.galvotec.respect.album.AlbumGridFragment
import com.galvotec.respect.auth.AuthRegisterFragment
import com.galvotec.respect.di.module.NetworkModule
import com.galvotec.respect.donation.DonationFragment
import com.galvotec.respect.donation.DonationFromFragment
import com.galvotec.respect.general.FeedBackFragment
import com.galvotec.respect.general.GenericAnyAdapter
import com.galvotec.respect.horoscope.HoroscopePagerFragment
import com.galvotec.respect.horoscope.HoroscopeholderFragment
import com.galvotec.respect.news.NewsDetailFragment
import com.galvotec.respect.news.NewsDetailsFragment
import com.galvotec.respect.news.NewsFragment
import com.galvotec.respect.news.NewsFragmentOld
import com.galvotec.respect.notification.NotificationFragment
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment
import com.galvotec.respect.primaryFeatureFeed.GenericFeedProfileFragment
import com.galvotec.respect.shows.ShowsFragment
import com.galvotec.respect.shows.audition.AuditionFormFragment
import com.galvotec.respect.shows.contestant.ContestantListFragment
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment2
import com.galvotec.respect.shows.poll.stripe.PaymentSourceFragment
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment
import com.galvotec.respect.shows.poll.voucher.VoteVoucherFragment
import com.galvotec.respect.shows.staff.StaffDetailsFragment
import com.galvotec.respect.shows.videos.SingleVideoFragment
import com.galvotec.respect.shows.videos.VideoListFragment
import com.galvotec.respect.transaction.SelectPaymentMethod
import com.galvotec.respect.transaction.TopUpFragment
import com.galvotec.respect.transaction.history.TransactionHistoryFragment
import com.galvotec.respect.transaction.log.TxnLogFragment
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope means one instance per built component. Since BaseFragment builds a component
 * for each fragment, scoped objects are not shared across fragments.
 */
@Singleton
@Component(modules = [NetworkModule::class])
interface FragmentInjector {

    fun inject(fragment: NewsFragmentOld)

    fun inject(fragment: NewsDetailsFragment)

    fun inject(fragment: AlbumGalleryFragment)

    fun inject(fragment: AlbumGridFragment)

    fun inject(fragment: StaffDetailsFragment)

    fun inject(fragment: AlbumGalleryFragmentPintrest)

    fun inject(fragment: AnyListFragment)

    fun inject(fragment: SingleVideoFragment)

    fun inject(fragment: VideoListFragment)

    fun inject(fragment: PaymentSourceFragment)

    fun inject(fragment: StripeCardInputFragment)

    fun inject(fragment: VoteDenomFragment2)

    fun inject(fragment: VoteVoucherFragment)

    fun inject(fragmet: VoteDenomFragment)

    fun inject(fragment: SelectPaymentMethod)

    fun inject(fragment: AuthRegisterFragment)

    fun inject(fragment: HoroscopePagerFragment)

    fun inject(fragment: HoroscopeholderFragment)

    /**
     * A nested class is injected the same way as a top-level fragment, because only the parameter
     * type matters.
     */
    fun inject(fragment: GenericAnyAdapter.PlaceHolderShowPreview)

    fun inject(fragment: ContestantListFragment)

    fun inject(fragment: FeedBackFragment)

    fun inject(fragment: GenericFeedFragment)

    fun inject(fragment: GenericFeedProfileFragment)

    fun inject(fragment: ShowsFragment)

    fun inject(fragment: TxnLogFragment)

    fun inject(fragment: TopUpFragment)

    fun inject(fragment: DonationFromFragment)

    fun inject(fragment: DonationFragment)

    fun inject(fragment: AuditionFormFragment)

    fun inject(fragment: NewsFragment)

    fun inject(fragment: NewsDetailFragment)

    fun inject(fragment: NotificationFragment)

    fun inject(fragment: TransactionHistoryFragment)

    /**
     * Dagger generates this builder's implementation. BaseFragment calls networkModule and then
     * build, and each build call returns a new component.
     */
    @Component.Builder
    interface Builder {
        fun build(): FragmentInjector
        // Returns the builder so the calls can chain; the argument is the module instance that
        // supplies the component's bindings.
        fun networkModule(networkModule: NetworkModule): Builder
    }
}
