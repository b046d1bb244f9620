/*
 * Names the form fields of the share-reward request, also used as the keys in its check-code
 * string.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

interface BaseSnsActivity$PostKey {
    public static final String postKeyInfo = "info";
    public static final String postKeyTo = "to";
    public static final String postKeyType = "type";
    public static final String postKeyUid = "uid";
    public static final String postKeyVc = "vc";
}
