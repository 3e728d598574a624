/*
 * Wraps a ListHolder in LiveData and reassigns the value after each edit so that observers are
 * notified.
 */
package com.galvotec.respect.research.liveList

import androidx.lifecycle.LiveData

class ListLiveData<T>: LiveData<ListHolder<T>>() {

    /**
     * Returns -1 when no holder is set, which sets it apart from an empty list's 0.
     */
    val size: Int get() = value?.size() ?: -1

    fun addItem(item: T, position: Int = value?.size() ?: 0) {
        value?.addItem(position, item)
        value = value
    }

    fun removeItemAt(position: Int) {
        value?.removeItemAt(position)
        value = value
    }

    fun setItem(position: Int, item: T) {
        value?.setItem(position, item)
        value = value
    }

    operator fun get(position: Int): T? {
        return value?.list?.get(position)
    }

}
