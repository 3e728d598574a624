/*
 * Shows one horoscope page picked out of a list shared with sibling fragments through an
 * activity-scoped view model. newInstance stores the page index in the arguments, and onCreate
 * reads it back and fetches the shared view model. onCreateView builds a vertical list with
 * dividers and passes network state on to the adapter. Whenever the shared list changes, it takes
 * the entry at the page index, shows that entry's title and replaces the adapter contents with the
 * entry's data items.
 */
package com.galvotec.respect.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvotec.respect.AnyGenericListFragment.AnyListAdapter
import com.galvotec.respect.AnyGenericListFragment.TYPE_HOROSCOPE
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.donation.AnyViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppTextView
import javax.inject.Inject

class HoroscopeholderFragment : BaseFragment() {
    @Inject
    lateinit var imageUtils: ImageUtils;
    /**
     * Fetched from the hosting activity in onCreate, so every fragment of that activity gets the
     * same instance and observes the same LiveData.
     */
    lateinit var anyViewModel: AnyViewModel;
    /**
     * Index into the shared item list; 0 when the argument is absent.
     */
    var selectedPage=0;
    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): HoroscopeholderFragment {
            // The index goes into arguments rather than a field, so it is restored when the
            // framework recreates the fragment.
            return HoroscopeholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        anyViewModel=ViewModelProviders.of(activity!!).get(AnyViewModel::class.java)
        // arguments!! throws unless the fragment was given a bundle, as newInstance does.
        selectedPage=arguments!!.getInt(ARG_SECTION_NUMBER,0)
    }
    lateinit var layoutManager: LinearLayoutManager;
    lateinit var adapter:AnyListAdapter;
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.fragment_horoscope_list, container, false);

        layoutManager = LinearLayoutManager(context);
        v.findViewById<RecyclerView>(R.id.rvAnyRecyclerView).layoutManager = layoutManager

        adapter = (AnyListAdapter(imageUtils,TYPE_HOROSCOPE));
        // Both click callbacks only log; selecting an item has no other effect.
        adapter.onAnyClickInterface = object : AnyListAdapter.AnyClickInterface {
            override fun onItemClickWithType(any: Any, type: Int) {
                Log.d(javaClass, "CLICKED CLICKED $type")

            }

            override fun onItemClick(any: Any) {
                Log.d(javaClass, "CLICKED")

            }


        }
        v.findViewById<RecyclerView>(R.id.rvAnyRecyclerView).adapter = adapter

        // The divider follows the layout manager's orientation, which is vertical by default, and
        // the drawable lookup must not return null.
        val dividerItemDecoration = DividerItemDecoration(v.findViewById<RecyclerView>(R.id.rvAnyRecyclerView).context, layoutManager.orientation)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.dividor)!!)
        v.findViewById<RecyclerView>(R.id.rvAnyRecyclerView).addItemDecoration(dividerItemDecoration)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view doesn't stack duplicates.
        anyViewModel.currentState.observe(viewLifecycleOwner, Observer<NetworkState> { t ->
            adapter.setState(t);
        })

      anyViewModel.itemlistAny.observe(viewLifecycleOwner, Observer { t ->
            Log.d(javaClass,"ITEMS :"+t.size)
            var gson = Gson()
          // The list must hold a Horoscope at selectedPage or the lookup or cast throws; for
          // example, page 2 needs at least three entries.
          var horoscoe=t[selectedPage] as Horoscope;

          // With a null title, the description keeps whatever text it showed before.
          if(horoscoe.title!=null){
              v.findViewById<AppTextView>(R.id.description).setText(horoscoe.title)
          }
            Log.d(javaClass,"SelectedPage "+horoscoe.frequency)
          if (horoscoe!=null){
              val data = horoscoe.data
              if(data!=null){
                  Log.d(javaClass,"HOROSCOE SIZE ${data.size}")
                  // Items are copied into an ArrayList<Any> to fit the adapter's generic list.
                  var arrayList= ArrayList<Any>()
                  data.forEach {
                      arrayList.add(it as Any)
                  }
                  // Clearing first makes each emission replace the rows instead of appending them,
                  // and notifyDataSetChanged redraws the whole list.
                  adapter.clearData()
                  adapter.addList(arrayList)
                  adapter.notifyDataSetChanged()
              }
          }

        })
        return v
    }
}
