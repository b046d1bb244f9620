/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brivazo.mgjpaysdk;

class PaySDKLauncher$1 {
}
