/*
 * Shows a scrolling list of user ids followed by one footer row that reflects a network state.
 * Each user row looks up its id with viewModel.getStoredUser and observes the result, so the row
 * is redrawn through binder whenever that stored user changes. The footer observes
 * stateMutableLivedata, which setState updates. Ids are added with addDataIdsRange and removed
 * with clearData, and row clicks are passed on to appInterface. Holders serve as lifecycle owners,
 * so each observer is tied to its own row's lifecycle.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.AppInterface
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.LifeCycleRecyclerAdapter
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppTextView

class UserListAdapter(var appInterface: AppInterface, var viewModel: ListViewModel, val binder: Binder, val myId: String) : LifeCycleRecyclerAdapter<LifeCycleViewHolder>() {

    val TYPE_ITEM: Int = 1
    /**
     * The footer's view type, which getItemViewType returns only for the last position.
     */
    private var TYPE_PROGRESS: Int = 0
    private val TYPE_HEADER: Int = 2
    var itemList: ArrayList<String> = ArrayList()
    var stateMutableLivedata = MutableLiveData<NetworkState>()

    init {
        // Starts the footer in the RUNNING state so it shows something before the first setState
        // call.
        stateMutableLivedata.postValue(NetworkState(NetworkState.Status.RUNNING, "RUNNING STATE"))
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleViewHolder {
        if (viewType == TYPE_ITEM) {
            val appView = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_list_layout, parent, false)
            return UserViewHolder(appView)
        } else if (viewType == TYPE_PROGRESS) {
            val appView = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_layout, parent, false)
            return NetworkStateItemViewHolder(appView)
        } else {
            // getItemViewType only ever returns the item or footer type, so any other value ends
            // up here.
            throw IllegalArgumentException("Invalid vietype $viewType")
        }
    }

    override fun onBindViewHolder(holder: LifeCycleViewHolder, position: Int) {
        Log.d(this::class.java, "BIND LAYOUT: $position")
        if (holder is NetworkStateItemViewHolder) {
            // Holders get reused, so the old observer is removed first; otherwise a reused footer
            // would hold two observers.
            stateMutableLivedata.removeObservers(holder)
            stateMutableLivedata.observe(holder, Observer {
                holder.bindView(it.status.name, it.msg)
            })
            return
        } else if (holder is UserViewHolder) {

            // Stops listening to the previous id's data before binding the new id, so a reused row
            // isn't redrawn with another user's updates.
            holder.observableFeed?.removeObserver(holder.observer)

            holder.observableFeed = viewModel.getStoredUser(itemList[position])
            holder.observableFeed?.observe(holder, holder.observer)



        }
    }


    // The last position is the network state footer
    override fun getItemViewType(position: Int): Int {
        // For example, with 3 ids itemCount is 4, so positions 0 to 2 are users and 3 is the
        // footer; with no ids, position 0 is the footer.
        return if (position == itemCount -1  ) {
            TYPE_PROGRESS
        } else TYPE_ITEM
    }

    override fun onViewAttachedToWindow(holder: LifeCycleViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: LifeCycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }


    override fun getItemCount(): Int {
        // The extra 1 is the footer row, so the count is never zero.
        return itemList.size + 1

    }

    inner class UserViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {


         var observableFeed: MutableLiveData<From>? = null
         var tempFrom: From? = null

         /**
          * Stores the latest user data in tempFrom so the click handlers act on current values.
          */
         val observer = Observer<From> { data ->

            binder.bindUser(itemView, data, myId)
             tempFrom = data
            Log.d(this::class.java, "ChangeObserverd: iAmFollowing: ${data.iAmFollowing}")


        }



        init {

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    // adapterPosition is negative when the holder has no bound position, for
                    // example during removal, and then the click is ignored.
                    if (adapterPosition < 0) return
                    when (getItemViewType(adapterPosition)) {
                        TYPE_ITEM -> appInterface.onUserProfile(itemList.get(adapterPosition),tempFrom)

                    }
                }
            })

            itemView.findViewById<AppTextView>(R.id.txtAction).setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (adapterPosition < 0) return

                    if (tempFrom != null) {
                        // Flips the follow flag, and a null flag counts as false, so it becomes
                        // true.
                        tempFrom!!.iAmFollowing = tempFrom!!.iAmFollowing != true

                    // Posting the changed object to the same stored LiveData redraws every row
                    // observing that user.
                    viewModel.getStoredUser(tempFrom!!._id!!)?.postValue(tempFrom)
                    appInterface.onLikeUnLikeItem(itemList.get(adapterPosition),adapterPosition, "typeFollowUnfollow",tempFrom)
                    }

                }

            })



        }




    }

    fun clearData() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun addDataIdsRange(data: List<String>) {
        android.util.Log.i(this.javaClass.canonicalName,"Size of list: ${data.size}")
        data.forEach {
            itemList.add(it)
            Log.d(this::class.java, "Status1010 notifypos: ${itemList.size-1}")
            android.util.Log.i(this.javaClass.canonicalName,it)
            // Sends one insert notification per id at its new index, which pushes the footer down
            // by one each time.
            notifyItemInserted(itemList.size - 1)

        }
    }
    fun setState(status: NetworkState) {
        // postValue can be called from any thread; the value arrives on the main thread, and if
        // several values are posted before delivery, only the last one is kept.
        stateMutableLivedata.postValue(status)
    }


}
