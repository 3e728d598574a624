/*
 * Serializable holder for one show's data. The id is fixed when the object is built. Text, images,
 * poll, gallery and audition may stay null. Contestants, staff and video categories start as empty
 * lists rather than null.
 */
package com.galvotec.respect.shows

import com.galvotec.respect.album.Album
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.poll.Poll
import com.galvotec.respect.shows.staff.StaffCategory
import com.galvotec.respect.shows.videos.DynamicVideoCatBean
import java.io.Serializable

class Shows(val _id: String): Serializable {
    var title: String? = null
    var banner: List<Photo>? = null
    var descriptionShort : String? = null
    var descriptionFull: String? = null

    var heroImage: Photo? = null
    var contestants: ArrayList<Contestant> = ArrayList()
    var poll: Poll? = null
    var staffs: ArrayList<StaffCategory> = ArrayList()
    var videoCategories: ArrayList<DynamicVideoCatBean> = ArrayList()
    var gallery: ArrayList<Album>? = null
    var digitalAudition: DigitalAudition? = null
}
