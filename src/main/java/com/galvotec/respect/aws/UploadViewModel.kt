package com.galvotec.respect.aws

/**
 * These are top-level constants, so they can be imported without referencing any class.
 */
const val UPLOAD_TYPE_COVER = "coverPhoto"
const val UPLOAD_TYPE_PROFILE = "profilePhoto"
const val UPLOAD_TYPE_MEIDA = "media"
const val UPLOAD_TYPE_PHOTO_ID = "photoId"
const val UPLOAD_TYPE_VIDEO_AND_ID = "videoAndId"
const val UPLOAD_TYPE_VIDEO_AUDITION = "videoAudition"
