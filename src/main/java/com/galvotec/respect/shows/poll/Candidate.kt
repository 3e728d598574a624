/*
 * Nullable, serializable holder for a poll candidate's id, name and profile photo.
 */
package com.galvotec.respect.shows.poll

import com.galvotec.respect.primaryFeatureFeed.ProfilePhoto
import java.io.Serializable

data class Candidate(var _id: String?,
                     var name: String?,
                     var profilePhoto: ProfilePhoto?) : Serializable {
}
