/*
 * Defines the status strings that contestant ordering compares against.
 */
@file:JvmName("ContestantKt")

package com.galvotec.respect.shows.contestant

const val ACTIVE = "active"

const val ELIMINATED = "eliminated"
