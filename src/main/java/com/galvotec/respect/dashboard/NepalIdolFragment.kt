/*
 * Declares two private top-level string constants, visible only in this file.
 */
package com.galvotec.respect.dashboard

/**
 * The same names exist in a sibling file without clashing because both are private.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
