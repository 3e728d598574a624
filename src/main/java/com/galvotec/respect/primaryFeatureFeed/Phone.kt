/*
 * Declares Phone with no fields or methods of its own.
 */
package com.galvotec.respect.primaryFeatureFeed

class Phone
