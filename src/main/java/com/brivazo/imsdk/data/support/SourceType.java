/*
 * Declares SourceType as a class with no members.
 */
package com.brivazo.imsdk.data.support;

public class SourceType {
}
