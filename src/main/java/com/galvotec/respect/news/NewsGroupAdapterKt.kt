/*
 * Declares the view type codes that select NewsGroupAdapter's row layouts.
 */
@file:JvmName("NewsGroupAdapterKt")

package com.galvotec.respect.news

public val TYPE_IMAGE_TITLE_VERTICLE: Int = 0

public val TYPE_IMAGE_TITLE_HORIZONTAL: Int = 1

public val TYPE_IMAGE_SINGLE_TEXT: Int = 2
