/*
 * Mutable card summary holding id, expiry, last four digits, brand, country and an existingCard
 * flag.
 */
package com.galvotec.respect.shows.poll.stripe

class Source {
     var sourceId: String? = null;
      var `object`: String? = null;
      var exp_month: Int? = null;
      var exp_year: Int? = null;
      var last4: String? = null;
      var existingCard = false;
      var brand: String? = null;
      var country: String? = null;

}
