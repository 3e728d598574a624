/*
 * Shows the loading, failure or end-of-data indicator in the trailing cell of the GIF list,
 * choosing which one from a status name string that the adapter passes in each time its observed
 * network state changes.
 */
package com.galvotec.respect.primaryFeatureFeed.commet.gimpy

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieAnimationView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log

class GifStateItemViewHolder (itemView: View) : LifeCycleViewHolder(itemView) {
    private val progressBar: LottieAnimationView = itemView.findViewById(R.id.progressBar)
    private val errorDrawable: AppCompatImageView = itemView.findViewById(R.id.errorDrawable)

    fun bindView(value: String) {
        Log.d(javaClass, "value: networkBinding*** $value")
        // The error image is hidden first, so a holder that last showed FAILED or NO_MORE_DATA
        // does not keep its icon; only those two branches below make it visible again.
        itemView.findViewById<AppCompatImageView>(R.id.errorDrawable)
            .visibility = View.GONE
        // Matching is on the enum constant's name, so the value must be exactly "RUNNING",
        // "FAILED" or "NO_MORE_DATA"; any other string leaves the progress animation at whatever
        // visibility it already had.
        if (value == NetworkState.Status.RUNNING.name) {
            itemView.findViewById<LottieAnimationView>(R.id.progressBar)
                .visibility = View.VISIBLE
        } else if (value == NetworkState.Status.FAILED.name) {
            itemView.findViewById<LottieAnimationView>(R.id.progressBar)
                .visibility = View.GONE

            itemView.findViewById<AppCompatImageView>(R.id.errorDrawable)
                .setImageResource(R.drawable.ic_cloud_off_black_24dp)
            itemView.findViewById<AppCompatImageView>(R.id.errorDrawable).visibility =
                View.VISIBLE
        } else if (value == NetworkState.Status.NO_MORE_DATA.name) {
            itemView.findViewById<LottieAnimationView>(R.id.progressBar)
                .visibility = View.GONE
            // End of data reuses the same image view as the failure case, only with a different
            // drawable.
            itemView.findViewById<AppCompatImageView>(R.id.errorDrawable)
                .setImageResource(R.drawable.ic_opened_packaged)
            itemView.findViewById<AppCompatImageView>(R.id.errorDrawable).visibility =
                View.VISIBLE
        }

    }
}
