/*
 * Empty base type that setData accepts, letting each card take its own data subclass.
 */
package com.brivazo.base.utils.social;

public class ShareBaseData {
}
