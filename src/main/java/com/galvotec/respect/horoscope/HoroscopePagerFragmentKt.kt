/*
 * Declares two private argument-key string constants, visible only inside this file.
 */
package com.galvotec.respect.horoscope

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
