/*
 * Declares an empty package-private class that has no fields, methods or behavior at all.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

class BaseSnsActivity$1 {
}
