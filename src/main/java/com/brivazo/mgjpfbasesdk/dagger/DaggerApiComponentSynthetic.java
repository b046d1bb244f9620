/*
 * Declares an empty package-private class with no members.
 */
package com.brivazo.mgjpfbasesdk.dagger;

class DaggerApiComponentSynthetic {
}
