/*
 * Holds a show contestant's profile data as a serializable record and sorts contestants by status
 * first, then by name.
 */
package com.galvotec.respect.shows.contestant

import com.galvotec.respect.primaryFeatureFeed.Photo
import java.io.Serializable

class Contestant(var _id : String) : Serializable, Comparable<Contestant> {

    var name : String? = null
    var description : String ?= null
    var profilePhoto : Photo?= null
    var coverPhoto : Photo?= null
    var country : String?= null
    var city : String?= null
    var votingCode : String?=null
    var respectId : String?= null
    /**
     * Compared against the ACTIVE and ELIMINATED constants; a null status matches neither.
     */
    var status : String?=null




    // Active or eliminated contestants with the same status are ordered by name; active ones come before all others, then eliminated ones.
    override fun compareTo(other: Contestant): Int {
        if (other.status.equals(ACTIVE) && status.equals(ACTIVE)){
            // Throws if either name is null, because both are forced non-null.
            return name!!.compareTo(other.name!!)
        } else if (other.status.equals(ELIMINATED) && status.equals(ELIMINATED)){
            return name!!.compareTo(other.name!!)
        } else {
            // Statuses differ here: active against eliminated gives -1, and eliminated against
            // active gives 1.
            if (status.equals(ACTIVE)){
                return -1
            }
            if (other.status.equals(ACTIVE)){
                return 1
            }
            if (status.equals(ELIMINATED)){
                return -1
            }
            if (other.status.equals(ELIMINATED)){
                return 1
            }
        }
        // Reached only when neither status is active or eliminated, so these contestants compare
        // equal whatever their names.
        return 0
    }
}
