/*
 * Declares an empty interface with no constants and no methods at all.
 */
package com.belvitix.lib.statistics;

public interface StaConstant {
}
