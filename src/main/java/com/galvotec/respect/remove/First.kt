/*
 * Declares two file-private argument keys, "param1" and "param2".
 */
package com.galvotec.respect.remove

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
