/*
 * Handles a click on a show preview by passing the preview's current show to its hero click
 * callback. When the context, the show or the callback is missing, it logs instead.
 */
package com.galvotec.respect.general

import android.view.View
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.utils.Log

class ShowPreviewClick(
    private val observer: ShowPreviewObserver,
    private val shows: Shows
) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.preview.apply {
            if (context != null) {
                // The show is read from the preview at click time, so a later rebind by the
                // observer changes what is sent.
                val mShow = show
                if (mShow != null) {
                    try {
                        if (heroClickInterface != null) {
                            heroClickInterface?.onClickHeroImg(mShow)
                                ?: Log.d(this::class.java, "ClickShow Hero Is Null ")
                        } else {
                            Log.d(this::class.java, "ClickShow Hero Is Null ")
                        }
                        Log.d(this::class.java, "ClickShow EveryThing Ok go to Next ")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(this::class.java, "ClickShow Exception ")
                    }
                } else {
                    Log.d(this::class.java, "ClickShow Show is null ")
                }
            } else {
                Log.d(this::class.java, "ClickShow Context is null ")
            }
        }
    }
}
