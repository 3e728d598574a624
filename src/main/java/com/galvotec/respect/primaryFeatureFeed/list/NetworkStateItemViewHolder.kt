/*
 * Binds a list footer or status row from a NetworkState.Status name: a progress animation while
 * loading, an icon and message for failure or end of data, and a title with an add-post button
 * when the user has no posts. The last bound status is kept, and a tap on the row or the button
 * passes it to appInterface.onRetry. The receiver therefore decides what a tap means, such as
 * retrying after FAILED or starting a post after ZERO_POST.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.AppInterface
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppTextView

class NetworkStateItemViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {

    /**
     * Stays null until the owner sets it; taps do nothing before then.
     */
    var appInterface: AppInterface? = null
    private val progressBar: LottieAnimationView =
        itemView.findViewById(R.id.progressBar)
    private val errorMsg: AppTextView =
        itemView.findViewById(R.id.errorMsg)
    private val errorDrawable: AppCompatImageView =
        itemView.findViewById(R.id.errorDrawable)
    private val errorTitle: AppTextView =
        itemView.findViewById(R.id.errorMsgTitle)
    private val btnAddPost: AppCompatButton =
            itemView.findViewById(R.id.btnAddPostState)
    /**
     * Holds the last status name given to bindView and is empty before the first bind.
     */
    var currentState = ""

    init {
        itemView.setSafeOnClickListener {
            appInterface?.onRetry(currentState)
        }

        btnAddPost.setSafeOnClickListener {
            appInterface?.onRetry(currentState)
        }
    }
    fun bindView(value: String,message:String?) {
        Log.d(javaClass,"value: networkBinding*** $value")
        currentState = value
        // Holders are reused, so the title and button are hidden on every bind and only ZERO_POST
        // shows them again.
        errorTitle.isVisible = false
        btnAddPost.isVisible = false
        // Compares against enum name strings. A value matching no branch leaves the progress,
        // message and icon as the previous bind left them.
        if (value == NetworkState.Status.RUNNING.name) {
            progressBar.isVisible = true
            errorMsg.isVisible = false
            errorDrawable.isVisible = false
        } else if (value == NetworkState.Status.FAILED.name) {
            progressBar.isVisible = false
            errorDrawable.setImageResource(R.drawable.ic_cloud_off_black_24dp)
            // The default error text is replaced when a non-null message is passed in.
            errorMsg.text = itemView.context.getString(R.string.error_loading_data)
            message?.let {  errorMsg.text = it }
            errorMsg.isVisible = true
            errorDrawable.isVisible = true

        } else if (value == NetworkState.Status.NO_MORE_DATA.name) {
            progressBar.isVisible = false
            errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
            errorMsg.text = itemView.context.getString(R.string.no_more_data)
            errorMsg.isVisible = true
            errorDrawable.isVisible = true
        } else if (value == NetworkState.Status.NO_MORE_DATA_My.name) {
            progressBar.isVisible = false
            errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
            errorMsg.text = itemView.context.getString(R.string.no_more_data)
            errorMsg.isVisible = true
            errorDrawable.isVisible = true
        }
        else if (value == NetworkState.Status.ZERO_POST.name) {
            progressBar.isVisible = false
            errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
            // Fixed English text, not read from string resources like the other branches.
            errorTitle.text = "You haven't posted yet!"
            errorMsg.text = "Get started by posting a status or photo."
            errorMsg.isVisible = true
            errorDrawable.isVisible = true
            errorTitle.isVisible = true
            btnAddPost.isVisible = true
             } else if (value == NetworkState.Status.NO_MORE_DATA_ALL_FEED.name) {
            progressBar.isVisible = false
            errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
            errorMsg.text = itemView.context.getString(R.string.no_more_data)
            message?.let {  errorMsg.text = it }
            errorMsg.isVisible = true
            errorDrawable.isVisible = true
        }else if (value == NetworkState.Status.HIDE.name) {
            // Blanks the row's contents, but the row itself stays in the list and can still be
            // tapped.
            progressBar.isVisible = false
            errorMsg.isVisible = false
            errorDrawable.isVisible = false
        }
    }
}
