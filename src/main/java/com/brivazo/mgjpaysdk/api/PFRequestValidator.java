/*
 * Checks a PFRequest before it is used, returning the first problem as an exception object instead
 * of throwing it, or null when the request passes. MWP info is checked first by MWPInfoValidator;
 * then method, UI callback and target class are checked for null in that order. Params are never
 * checked.
 */
package com.brivazo.mgjpaysdk.api;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.data.validators.MWPInfoValidator;
import com.brivazo.mgjpaysdk.data.validators.NullValidator;
import com.brivazo.mgjpaysdk.data.validators.Validator;

public class PFRequestValidator implements Validator {

    private final PFRequest request;

    public PFRequestValidator(PFRequest request) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.request = request;
    }

    @Override
    public RuntimeException validate() {
        RuntimeException e = new MWPInfoValidator(request.getMwpInfo()).validate();

        if (e != null) {
            return e;
        }

        // Only the first null is reported: a request missing both callback and class yields the
        // UICallback message.
        if (request.getMethod() == null) {
            e = illegalArgumentExceptionForNull("Method");
        } else if (request.getUiCallback() == null) {
            e = illegalArgumentExceptionForNull("UICallback");
        } else if (request.getClazz() == null) {
            e = illegalArgumentExceptionForNull("Target Data Class");
        }

        return e;
    }

    private IllegalArgumentException illegalArgumentExceptionForNull(String name) {
        return new IllegalArgumentException(NullValidator.nullMessage(name));
    }
}
