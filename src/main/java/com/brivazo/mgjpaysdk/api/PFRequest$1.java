/*
 * Declares an empty package-private class with no members.
 */
package com.brivazo.mgjpaysdk.api;

class PFRequest$1 {
}
