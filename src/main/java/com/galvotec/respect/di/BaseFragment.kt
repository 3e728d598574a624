/*
 * Gives the app's fragments a common base that does Dagger field injection when each fragment is
 * constructed, and that manages a loading indicator and a message dialog. Construction builds a
 * FragmentInjector, and inject then picks the overload that matches the runtime type. The two
 * dialog fields are shared state: showProgressDialog creates and shows loading, showError and
 * showSuccess dismiss loading and replace messagedialog, and hideDialog dismisses whichever of the
 * two exists and is showing.
 */
package com.galvotec.respect.di

import androidx.fragment.app.Fragment
import com.galvotec.respect.AnyGenericListFragment.AnyListFragment
import com.galvotec.respect.R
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
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog

abstract class BaseFragment : Fragment() {
    private val injector: FragmentInjector =
        DaggerFragmentInjector
            .builder()
            .networkModule(NetworkModule)
            .build()

    /**
     * Created on the first showProgressDialog call and reused after that; the other methods check
     * isInitialized before they touch it.
     */
    lateinit var loading: AppLoading
    /**
     * Holds only the latest dialog from showError or showSuccess. A new call replaces the
     * reference without dismissing the old dialog, so hideDialog can reach only the latest one.
     */
    lateinit var messagedialog: DisplayDialog

    init {
        inject()
    }

    private fun inject() {
        // Each branch passes this smart-cast to the matched type, so Dagger fills that class's
        // @Inject members. The first branch that matches wins. There is no else branch, so a
        // fragment that isn't listed is left uninjected. A new fragment needs both a branch here
        // and an overload in FragmentInjector.
        when (this) {
            is AuthRegisterFragment -> injector.inject(this)
            is FeedBackFragment -> injector.inject(this)
            is TopUpFragment -> injector.inject(this)
            is SelectPaymentMethod -> injector.inject(this)
            is TxnLogFragment -> injector.inject(this)
            is GenericAnyAdapter.PlaceHolderShowPreview -> injector.inject(this)
            is ContestantListFragment -> injector.inject(this)
            is StripeCardInputFragment -> injector.inject(this)
            is VideoListFragment -> injector.inject(this)
            is SingleVideoFragment -> injector.inject(this)
            is PaymentSourceFragment -> injector.inject(this)
            is AlbumGridFragment -> injector.inject(this)
            is AlbumGalleryFragment -> injector.inject(this)
            is VoteVoucherFragment -> injector.inject(this)
            is AlbumGalleryFragmentPintrest -> injector.inject(this)
            is StaffDetailsFragment -> injector.inject(this)
            is NewsFragmentOld -> injector.inject(this)
            is NewsDetailsFragment -> injector.inject(this)
            is GenericFeedFragment -> injector.inject(this)
            is VoteDenomFragment -> injector.inject(this)
            is VoteDenomFragment2 -> injector.inject(this)
            is DonationFragment -> injector.inject(this)
            is DonationFromFragment -> injector.inject(this)
            is AnyListFragment -> injector.inject(this)
            is HoroscopePagerFragment -> injector.inject(this)
            is HoroscopeholderFragment -> injector.inject(this)
            is AuditionFormFragment -> injector.inject(this)
            is GenericFeedProfileFragment -> injector.inject(this)
            is ShowsFragment -> injector.inject(this)
            is NewsFragment -> injector.inject(this)
            is NewsDetailFragment -> injector.inject(this)
            is NotificationFragment -> injector.inject(this)
            is TransactionHistoryFragment -> injector.inject(this)
        }
    }


    /**
     * A null message keeps the current text, which is R.string.loading right after creation. The
     * user can't cancel the indicator, and show is skipped while it is visible, so repeated calls
     * only change the text. getString needs the fragment to be attached.
     */
    fun showProgressDialog(message: String?) {
        if (!::loading.isInitialized) {
            loading = AppLoading(context, getString(R.string.loading))
            loading.setCancelable(false)
        }

        message?.let { loading.setMessage(message) }
        if (!loading.isShowing()) {
            loading.show()
        }
    }

    fun hideDialog() {
        if (::loading.isInitialized) {
            if (loading.isShowing())
                loading.dismiss()
        }
        if (::messagedialog.isInitialized) {
            if (messagedialog.isShowing())
                messagedialog.dismiss()
        }
    }

    /**
     * Dismisses the progress indicator first, then builds a new error dialog titled
     * R.string.app_name. A null error falls back to the fixed text, and context!! throws if the
     * fragment is detached.
     */
    fun showError(error: String?) {
        if (::loading.isInitialized) {
            if (loading.isShowing())
                loading.dismiss()
        }

        messagedialog = DisplayDialog(
            context!!, DisplayDialog.Type.ERROR, getString(R.string.app_name),
            error ?: "Some thing error happened"
        )
        messagedialog.show()
    }

    /**
     * Follows the same steps as showError, but uses the SUCCESS type and its own fallback text,
     * and hands okayListener to the dialog for its primary button.
     */
    fun showSuccess(message: String?, okayListener: DisplayDialog.OnPrimaryButtonClickInterface) {
        if (::loading.isInitialized) {
            if (loading.isShowing())
                loading.dismiss()
        }

        messagedialog = DisplayDialog(
            context!!, DisplayDialog.Type.SUCCESS, getString(R.string.app_name),
            message ?: "Successfully executed Task", okayListener
        )
        messagedialog.show()
    }
}
