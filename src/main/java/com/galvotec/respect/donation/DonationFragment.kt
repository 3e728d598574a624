/*
 * Shows a donation summary screen. A shimmer placeholder runs until the view model emits donation
 * info. Then each field that is present (description, title, icon, total, more-info link) fills
 * its own view and reveals it. An activity-scoped view model reports the pager position, and at
 * position 6 the activity's floating button is set to a plus icon. Taps open
 * OpenFragmentOldActivity in web, donation-form or contributor-list mode, using the title and link
 * taken from the latest emission.
 */
package com.galvotec.respect.donation

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvotec.respect.AnyGenericListFragment.TYPE_CONTRIBUTOR
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.utils.FABBuilder
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity

import kotlinx.android.synthetic.main.fragment_donation.view.*

import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DonationFragment : BaseFragment() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var binder: Binder
    lateinit var anyViewModel: AnyViewModel
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Holds the more-info link from the latest emission. It stays null until one carries moreInfo,
     * and until then tapping the contributor text does nothing.
     */
    var link:String? = null
    /**
     * Starts as "Donation" and is replaced by the response title. It becomes the screen title
     * passed to OpenFragmentOldActivity.
     */
    var title:String = "Donation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_donation, container, false)
    }

    /**
     * The view already exists here, so each requireView() call resolves. Observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().shimmerView.setVisibility(View.VISIBLE)
        requireView().shimmerView.setShimmerColor(Color.WHITE)
        requireView().shimmerView.startShimmerAnimation()

        anyViewModel = ViewModelProviders.of(this).get(AnyViewModel::class.java)
        // Scoping to the activity makes this fragment share one instance with every fragment of
        // that activity. activity!! throws if the fragment is detached.
        sharedViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)
        sharedViewModel.pagerPos.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass, "PagePositionReceived: Donation: $it")
            // The floating button is only reconfigured when the reported page is 6. Other
            // positions leave it as it is.
            if (it == 6){
                FABBuilder.updateableFab(
                        activity?.findViewById<FloatingActionButton>(com.aptv.nepalidol.R.id.updateAbleFab),
                        R.drawable.res_fab_plus,
                        false,
                        object : FABBuilder.UpdateableFabListener {
                            override fun onClick() {
                            }

                        }
                )
            }
        })

        anyViewModel.currentState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                NetworkState.Status.RUNNING -> {

                }
                NetworkState.Status.SUCCESS -> {

                }
                NetworkState.Status.FAILED -> {
                }
                NetworkState.Status.HIDE -> {
                }
                else -> {}
            }
        })
        // Any emission, even a null payload, stops and hides the shimmer. Fields are only ever
        // shown, never hidden again, so a later emission lacking a field leaves the earlier value
        // visible.
        anyViewModel.donationInfoMutabledata.observe(viewLifecycleOwner, Observer {
            requireView().shimmerView.stopShimmerAnimation()
            requireView().shimmerView.setVisibility(View.GONE)

            it?.description?.let { description->
                requireView().txtMaitiDescription.text = description
                requireView().txtMaitiDescription.visibility = View.VISIBLE
            }
            it?.title?.let { title->
                requireView().txtMaitiTitle.text = title
                this.title = title
                requireView().txtMaitiTitle.visibility = View.VISIBLE
            }
            it?.icon?.let { logo->
                imageUtils.loadImageCover(requireView().sdvMaitiLogo, Uri.parse(logo))
                requireView().sdvMaitiLogo.visibility = View.VISIBLE
            }
            it?.total?.let {total ->
                total.amount?.toDouble()?.let { amount->
                    requireView().txtMaitiAmount.text = "$"+amount
                    requireView().txtMaitiAmount.visibility = View.VISIBLE
                }
                total.count?.toInt()?.let { count->
                    requireView().txtDonationSoFar.text = "donated so far by $count contributors."
                }
                // Revealed whenever total exists, even with a null count, in which case the
                // layout's default text stays.
                requireView().txtDonationSoFar.visibility = View.VISIBLE

            }
            it?.moreInfo?.let{info->
                link = info
                requireView().lnrBottomLayout.visibility = View.VISIBLE
            }

        })
        // Called after all observers are attached, so the first emission is rendered.
        anyViewModel.fetchDonationHomeData()

        // Pull-to-refresh is turned off, so data is loaded only through the call above.
        requireView().swipe_refresh_layout_feed.isEnabled = false
        requireView().txtMaitiContributor.setSafeOnClickListener {
            link?.let {
                // The stored link is opened in web mode under the current title.
                OpenFragmentOldActivity.start(context,title,OpenFragmentOldActivity.WEB,it)
            }
        }

        requireView().btnSubmit.setSafeOnClickListener {
            OpenFragmentOldActivity.start(context,title,OpenFragmentOldActivity.DONATION_FORM,null)
        }

        requireView().txtMaitiLink.setSafeOnClickListener {
            // The contributor type is passed as text so the opened list shows contributors.
            OpenFragmentOldActivity.start(context,"Contribution List",OpenFragmentOldActivity.START_ANY, TYPE_CONTRIBUTOR.toString())
        }
    }

}
