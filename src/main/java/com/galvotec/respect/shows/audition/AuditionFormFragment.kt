package com.galvotec.respect.shows.audition

private const val ARG_SHOW_ID = "show_id"

private const val REQUEST_PERMISSION_FOR_IMAGE_SELECT = 302

/**
 * Request codes must stay distinct so results can be told apart.
 */
val REQUEST_ID_CHOOSE = 901
val REQUEST_VIDEO_CHOOSE = 902
