/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivazo.transformer.util;

public class MemberInfoHelper {
}
