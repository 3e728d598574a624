package com.galvotec.respect.AnyGenericListFragment

/**
 * Top-level and public, so any file can read these by import.
 */
val TYPE_CONTRIBUTOR = 4
val TYPE_NOTIFICATION = 5
val TYPE_HOROSCOPE = 6
