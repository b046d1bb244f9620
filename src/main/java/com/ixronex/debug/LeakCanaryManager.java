/*
 * Declares an empty debug class with no fields or methods.
 */
package com.ixronex.debug;

public class LeakCanaryManager {
}
