/*
 * A titled staff group whose staffs list starts empty and is non-null.
 */
package com.galvotec.respect.shows.staff

import java.io.Serializable

class StaffCategory : Serializable {
    var _id: String? = null
    var title: String? = null
    var staffs: ArrayList<Staff> = ArrayList()
}
