package com.galvotec.respect.shows.poll.stripe

/**
 * These are Bundle keys, so the writer and reader must use the same string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
