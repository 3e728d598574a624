/*
 * Wraps a single card id string in an immutable holder class.
 */
package com.galvotec.respect.utils

class CardObjectString(val cardId: String)
