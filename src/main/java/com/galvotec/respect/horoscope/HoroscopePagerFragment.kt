/*
 * Shows horoscopes as tabbed pages fed by a view model that is shared across the activity. Once
 * the activity exists, it links a pager adapter to the tab strip. It then watches the model's item
 * list and rebuilds one page for each horoscope that has a frequency. It also watches the network
 * state to show or hide the pull-to-refresh spinner. A fetch runs at startup and again on each
 * swipe refresh.
 */
package com.galvotec.respect.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.donation.AnyViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState

class HoroscopePagerFragment : BaseFragment() {
    /**
     * Cleared and refilled on every list update rather than replaced.
     */
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    /**
     * Taken from the activity's provider, so other fragments of the same activity share this
     * instance.
     */
    lateinit var anyViewModel: AnyViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_horoscope_pager, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Create adapter

        sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager)
        // Attach the adapter and link the tabs before any data arrives, so the tab strip follows
        // the pager from the start.
        requireView().findViewById<ViewPager>(R.id.horoscopeViewPager).adapter =
            sectionsPagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.horoscopeViewPager))

        // activity!! throws if the fragment is detached.
        anyViewModel = ViewModelProviders.of(activity!!).get(AnyViewModel::class.java)


        // Observe the LiveData, passing in this fragment as the LifecycleOwner and the observer.
        anyViewModel.itemlistAny.observe(viewLifecycleOwner, Observer {
            // Clear the pages, tabs and adapter first, so a repeated emission replaces the pages
            // instead of appending to them.
            requireView().findViewById<ViewPager>(R.id.horoscopeViewPager).removeAllViews()
            requireView().findViewById<TabLayout>(R.id.tabs).removeAllTabs()
            sectionsPagerAdapter.clear()
            // Each item is cast to Horoscope, which throws on any other type. The page receives
            // the list index, not its tab position: for [daily, no-frequency, weekly] the tabs get
            // indices 0 and 2.
            it.forEachIndexed { index, anyModel ->
                (anyModel as Horoscope).frequency?.let {
                    sectionsPagerAdapter.add(HoroscopeholderFragment.newInstance(index), it)
                }
            }

            // Reassign the adapter and relink the tabs, so both the pager and the TabLayout pick
            // up the rebuilt page list.
            requireView().findViewById<ViewPager>(R.id.horoscopeViewPager).adapter =
                sectionsPagerAdapter
            requireView().findViewById<TabLayout>(R.id.tabs)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.horoscopeViewPager))
        })


        anyViewModel.currentState.observe(viewLifecycleOwner, Observer {
            // A null status leaves the spinner unchanged. Only RUNNING shows it, while FAILED,
            // COMPLETE and NO_MORE_DATA hide it.
            it.status?.let { status ->
                when (status) {
                    NetworkState.Status.FAILED -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_horoscope).isRefreshing = false
                    }

                    NetworkState.Status.COMPLETE -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_horoscope).isRefreshing = false
                    }

                    NetworkState.Status.RUNNING -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_horoscope).isRefreshing = true
                    }

                    NetworkState.Status.NO_MORE_DATA -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_horoscope).isRefreshing = false
                    }

                    else -> {}
                }
            }

        })

        // Called after both observers are registered, so the first fetch's list and states reach
        // them.
        updateHoroscope()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_horoscope).setOnRefreshListener { updateHoroscope() }

    }

    /**
     * Results come back only through the itemlistAny and currentState observers set up above.
     */
    fun updateHoroscope() {
        anyViewModel.fetchHoroscope()
    }

}
