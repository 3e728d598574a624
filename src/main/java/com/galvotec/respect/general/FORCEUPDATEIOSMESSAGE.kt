/*
 * Declares an empty class with no members or behaviour.
 */
package com.galvotec.respect.general

class FORCEUPDATEIOSMESSAGE
