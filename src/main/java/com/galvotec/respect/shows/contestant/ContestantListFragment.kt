/*
 * Shows one show's contestants in a two-column grid, switching between the contestants of a
 * running poll, shown with a countdown, and the show's full contestant list. The show id comes
 * from the fragment arguments, and the stored show is observed so that each emission rebuilds the
 * grid through updateShow. updateShow picks poll or full list and hands it to
 * updatePollOrContestant, which fills the list the adapter holds and publishes the title to the
 * activity-scoped SharedViewModel. Network state drives the swipe-refresh spinner, while
 * pull-to-refresh and the countdown's end both fetch the show again.
 */
package com.galvotec.respect.shows.contestant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.iwgang.countdownview.CountdownView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.ShowViewModel
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import java.util.Calendar
import javax.inject.Inject

/**
 * Key under which newInstance stores the show id, read back in onCreate.
 */
private const val ARG_SHOW_ID = "show_id"

class ContestantListFragment : BaseFragment() {
    private var param1: String? = null
    /**
     * Set the first time an ended poll is seen, so the ended-poll branch asks for fresh show
     * details once per fragment instead of on every later emission that still carries the past end
     * time.
     */
    private var closedPollFetched = false
    lateinit var contestantLisAdapterView: ContestantListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var imageUitls: ImageUtils
    lateinit var showViewModel: ShowViewModel
    lateinit var shareViewModel: SharedViewModel
    lateinit var voteViewModel: VoteViewModel
    /**
     * Shared by reference with the adapter, so it must be mutated in place rather than reassigned
     * after the adapter is built.
     */
    var contestantList = ArrayList<Contestant>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_SHOW_ID)
        }

        // viewModelFactory must already be injected at this point, or reading the lateinit
        // property throws.
        showViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShowViewModel::class.java)
        // Scoped to the activity, so the title selected here is visible to anything else using
        // that activity's SharedViewModel.
        shareViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)
        voteViewModel = ViewModelProviders.of(this,viewModelFactory).get(VoteViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contestant_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getStoredShows may return null, in which case nothing is observed and the grid stays
        // empty.
        showViewModel.getStoredShows(param1)?.observe(viewLifecycleOwner, object : Observer<Shows> {
            override fun onChanged(t: Shows?) {
                updateShow(t!!)
            }
        })

        showViewModel.networkState.observe(viewLifecycleOwner, object : Observer<NetworkState> {
            override fun onChanged(t: NetworkState?) {
                Log.d(this@ContestantListFragment.javaClass, "FeedStatus: ${t?.msg}")
                // Only RUNNING shows the spinner, and every other listed status hides it. FAILED
                // also shows the message.
                when (t?.status) {
                    NetworkState.Status.FAILED -> {
                        showError(t?.msg)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    }
                    NetworkState.Status.SUCCESS -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    }
                    NetworkState.Status.RUNNING -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
                    }
                    NetworkState.Status.NO_MORE_DATA -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    }
                    else -> {}
                }
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                showViewModel.fetchCurrentShowDetails(param1)
            }
        })
    }

    /**
     * Creates a new list and adapter on every call, replacing the previous ones, then chooses what
     * to display.
     */
    fun updateShow(show: Shows) {
        requireView().findViewById<RecyclerView>(R.id.rvContestantListVert).layoutManager = GridLayoutManager(context, 2)
        // Reassigned before the adapter is built so the adapter receives this same instance.
        contestantList = ArrayList()
        contestantLisAdapterView = ContestantListAdapter(context!!, contestantList, object : ContestantListAdapter.ContestantClickInterface {
            override fun onRetry(id: String, type: Int) {}
            override fun onConstestantClick(contestant: Contestant) {
                ContestantProfileActivity2.start(context!!, contestant, show._id)
            }
        },
                imageUitls,
                ContestantListAdapter.TYPE_GRID)
        requireView().findViewById<RecyclerView>(R.id.rvContestantListVert).adapter = contestantLisAdapterView
        requireView().findViewById<RecyclerView>(R.id.rvContestantListVert).overScrollMode = View.OVER_SCROLL_NEVER
        // Remains false when there is no poll or no end time, so the full contestant list is
        // shown.
        var done = false
        if (show.poll != null)
            if (show.poll!!.endDateTime != null) {
                //if poll get end time
                var c: Calendar = Calendar.getInstance()
                val currentTime = c.timeInMillis
                // Compared with Calendar milliseconds: with an end of 1,000,060,000 and a current
                // time of 1,000,000,000, the countdown starts at 60,000 ms and the poll's
                // contestants are shown.
                val endTime = show.poll!!.endDateTime!!.toLong()

                // With no time left the poll has ended, so the show is fetched again and the full
                // contestant list is shown instead of the poll.
                if (endTime - currentTime > 0) {
                    requireView().findViewById<CountdownView>(R.id.countDownView).start(endTime - currentTime)
                    updatePollOrContestant(show.poll!!.title!!, true, show.poll!!.contestants!!)

                } else {
                    if (!closedPollFetched) {
                        closedPollFetched = true
                        showViewModel.fetchCurrentShowDetails(show._id)
                    }
                    updatePollOrContestant(getString(R.string.all_contestants), false, show.contestants)
                }
                done = true
            }
        if (!done) {
            updatePollOrContestant(getString(R.string.all_contestants), false, show.contestants)
        }
        // Setting the listener replaces the one from any earlier call. When the countdown ends,
        // the full list is shown at once, without waiting for the refetch.
        requireView().findViewById<CountdownView>(R.id.countDownView).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                showViewModel.fetchCurrentShowDetails(show?._id)
                updatePollOrContestant(getString(R.string.all_contestants), false, show!!.contestants)
            }
        })
    }

    /**
     * Requires contestantLisAdapterView to exist, so updateShow creates it before any call. The
     * sort uses Contestant's natural ordering, and the whole grid is rebound after every change.
     */
    fun updatePollOrContestant(title:String, isPoll: Boolean, contest:List<Contestant>) {
        shareViewModel.select(title)
        contestantLisAdapterView.isPoll = isPoll
        contestantList.clear()
        contestantList.addAll(contest)
        contestantList.sort()
        contestantLisAdapterView.notifyDataSetChanged()
    }

    companion object {

        /**
         * Packs the show id into the arguments. Without it, param1 stays null and null is passed
         * to the view model.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            ContestantListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SHOW_ID, param1)

                }
            }
    }
}
