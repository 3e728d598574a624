/*
 * Declares an empty class with no fields or methods.
 */
package com.galvotec.respect;

public class ExitBus {
}
