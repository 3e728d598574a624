/*
 * Observes Shows values for a preview placeholder. Each value is bound into the placeholder's
 * view, stored as its current show and given a new click listener. Nothing happens while the view
 * is null.
 */
package com.galvotec.respect.general

import androidx.lifecycle.Observer
import com.galvotec.respect.shows.Shows

class ShowPreviewObserver(val preview: GenericAnyAdapter.PlaceHolderShowPreview) : Observer<Shows> {

    override fun onChanged(mShow: Shows) {
        preview.apply {
            view?.also { v ->
                binder.bindToShowPreview(v, mShow)

                // Storing the show lets ShowPreviewClick read it at click time.
                show = mShow
                v.setOnClickListener(
                    ShowPreviewClick(
                        this@ShowPreviewObserver,
                        mShow
                    )
                )
            }
        }
    }
}
