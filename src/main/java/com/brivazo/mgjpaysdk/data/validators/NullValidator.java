/*
 * Returns a RuntimeException when the target is null, using the caller's message if one is given
 * and a default message if not.
 */
package com.brivazo.mgjpaysdk.data.validators;

public class NullValidator implements Validator {

    private final String msg;
    private final Object target;

    public NullValidator(Object target, String msg) {
        this.target = target;
        this.msg = msg;
    }

    @Override
    public Exception validate() {
        return target != null ? null : msg != null ? new RuntimeException(msg) : new RuntimeException("Target cannot be null!");
    }

    /**
     * Builds a message from a field label, for example "payId" gives "payId cannot be null!"; a
     * null label gets fixed text instead.
     */
    public static String nullMessage(String target) {
        return target == null ? "WTF is that???" : (target + " cannot be null!");
    }

}
