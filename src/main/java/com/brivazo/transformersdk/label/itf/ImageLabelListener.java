/*
 * Holds no state or behaviour; its constructor only touches the BreakPreverified class literal.
 */
package com.brivazo.transformersdk.label.itf;

import com.brivazo.hotpatch.BreakPreverified;

public class ImageLabelListener {

    public ImageLabelListener() {
        // 引用 BreakPreverified 以阻止类预校验
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
