/*
 * Holds two private file-level argument key constants, visible only within this file.
 */
package com.galvotec.respect.general

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
