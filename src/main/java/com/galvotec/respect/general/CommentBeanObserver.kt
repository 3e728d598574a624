/*
 * Passes every CommentsBean the observed value emits, including null, straight to the comment view
 * holder so it rebinds.
 */
package com.galvotec.respect.general

import androidx.lifecycle.Observer
import com.galvotec.respect.primaryFeatureFeed.commet.CommentsBean

class CommentBeanObserver(private val holder: GenericAnyAdapter.CommentViewHolder) : Observer<CommentsBean> {
    override fun onChanged(bean: CommentsBean?) {
        holder.bindTo(bean)
    }
}
