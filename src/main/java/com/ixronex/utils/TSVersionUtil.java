/*
 * Declares a public class with no fields or methods.
 */
package com.ixronex.utils;

public class TSVersionUtil {
}
