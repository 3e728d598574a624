/*
 * Pairs a Count with a Remaining value.
 */
package com.galvotec.respect.shows.poll

data class CountBean(var count: Count?,
                     var remaining: Remaining?) {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; copies reset it to
     * false.
     */
    var isLocal: Boolean = false

}
