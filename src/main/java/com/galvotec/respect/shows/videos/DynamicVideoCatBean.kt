/*
 * Holds one video category, with its videos, title and slug. compareTo puts categories whose slug
 * is exactly "live-video" before all others.
 */
package com.galvotec.respect.shows.videos

import com.galvotec.respect.primaryFeatureFeed.Photo

import java.io.Serializable

class DynamicVideoCatBean : Serializable,Comparable<DynamicVideoCatBean> {
    var title: String? = null
    var slug: String? = null
    var heroImage: Photo? = null
    var _id: String? = null
    var videos: ArrayList<Videos> = ArrayList()
    override fun compareTo(other: DynamicVideoCatBean): Int {
        when{
        // This check is case-sensitive, unlike the adapter's. A live category compared with
        // another category gives -1, and two other categories give 0.
        slug.equals("live-video"
                ,false)->return if (other.slug.equals("live-video",false)) 0 else -1
            other.slug.equals("live-video",false)->return 1
            else->return 0
        }
    }
}
