/*
 * Declares an empty package-private class with no members, fields or behavior.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

class BaseSnsActivityOld$1 {
}
