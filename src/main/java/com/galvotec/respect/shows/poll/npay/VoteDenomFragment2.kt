package com.galvotec.respect.shows.poll.npay

/**
 * Equals REQUEST_CODE_PAYMENT, so a result with code 491 matches both.
 */
val REQUEST_CODE_PAYMENT2 = 491;
