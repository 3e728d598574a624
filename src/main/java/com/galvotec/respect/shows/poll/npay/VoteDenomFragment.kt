package com.galvotec.respect.shows.poll.npay

/**
 * Shares 491 with REQUEST_CODE_PAYMENT2, so the two results look identical.
 */
val REQUEST_CODE_PAYMENT = 491;
