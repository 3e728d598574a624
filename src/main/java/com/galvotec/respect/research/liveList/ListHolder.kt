package com.galvotec.respect.research.liveList

/**
 * The list that ListLiveData publishes; edits go through it so the LiveData can notify after each.
 */
class ListHolder<T>(val list: MutableList<T> = ArrayList()) {
    fun size() = list.size

    fun addItem(position: Int, item: T) {
        list.add(position, item)
    }

    fun removeItemAt(position: Int) {
        list.removeAt(position)
    }

    fun setItem(position: Int, item: T) {
        list[position] = item
    }
}
