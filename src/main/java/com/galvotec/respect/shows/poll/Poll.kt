/*
 * A serializable poll with an id, a title, start and end times kept as strings, and a contestant
 * list that starts empty. toString gives the contestant count, not the contestants.
 */
package com.galvotec.respect.shows.poll

import com.galvotec.respect.shows.contestant.Contestant

import java.io.Serializable

class Poll(val _id: String) : Serializable {
    var title: String? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var contestants: ArrayList<Contestant> = ArrayList()

    override fun toString(): String {
        return "title: $title\nstartDateTime: $startDateTime\nendDateTime: $endDateTime\ncontestants size: ${contestants.size}"
    }
}
