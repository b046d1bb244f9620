/*
 * Declares an empty public class with no fields or methods.
 */
package com.taltedex.amutil.debug;

public class LeakCanaryManager {
}
