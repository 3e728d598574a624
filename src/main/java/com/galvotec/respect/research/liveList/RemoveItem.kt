package com.galvotec.respect.research.liveList

/**
 * Callback a holder uses to ask its adapter to remove the row at a position.
 */
interface RemoveItem {
    fun onRemoveItem(position: Int)
}
