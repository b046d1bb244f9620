/*
 * Declares an interface with no constants, methods or nested types.
 */
package com.ixronex.statistics;

public interface StaConstant {
}
