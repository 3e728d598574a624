package com.galvotec.respect.bottomSheet.listItem

/**
 * One row of InfoListAdapter: type 0 is a header, 1 a key/value item.
 */
class Info(var type: Int, var title: String?, var value: String)
