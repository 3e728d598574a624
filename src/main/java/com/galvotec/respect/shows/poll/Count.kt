/*
 * Nullable free and paid integer counts; unlike its siblings, not Serializable.
 */
package com.galvotec.respect.shows.poll

data class Count(var free: Int?,
                 var paid: Int?) {
}
