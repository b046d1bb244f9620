/*
 * Collects the parts of a PFRequest through chained setters and creates it, with optional
 * validation. The package-private fields are read directly by the PFRequest constructor, which
 * copies their references, so a map passed to params stays shared with the built request. The
 * constructor sets method and MWP info up front; params, the target data class and the UI callback
 * are added afterwards, and the default validation in build fails if the callback or class is
 * still null.
 */
package com.brivazo.mgjpaysdk.api;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfcommon.utils.CheckUtils;

import java.util.Map;

public final class PFRequest$Builder {

    PFRequest$Method method;
    Map<String, String> params;
    Class<?> clazz;
    UICallback<?> uiCallback;
    PaysdkApi$MWPInfo mwpInfo;

    public PFRequest$Builder(PFRequest$Method method, PaysdkApi$MWPInfo mwpInfo) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        method(method);
        mwpInfo(mwpInfo);
    }

    public PFRequest$Builder method(PFRequest$Method method) {
        this.method = method;
        return this;
    }

    public PFRequest$Builder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public <T extends MGBaseData> PFRequest$Builder clazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public PFRequest$Builder uiCallback(UICallback<?> uiCallback) {
        this.uiCallback = uiCallback;
        return this;
    }

    public PFRequest$Builder mwpInfo(PaysdkApi$MWPInfo mwpInfo) {
        this.mwpInfo = mwpInfo;
        return this;
    }

    /**
     * build方法默认对生成的PFRequest对象进行检查，如果发现问题，
     * 调试版本下会抛出一个运行时异常
     */
    public PFRequest build() {
        PFRequest request = new PFRequest(this);
        // validate returns null when every check passes, else the first problem found; the request
        // is returned either way, and whether e stops the flow is left to CheckUtils.
        RuntimeException e = new PFRequestValidator(request).validate();
        CheckUtils.throwExceptionIfDebug(e);
        return request;
    }

    public PFRequest build(PFRequestValidator validator) {
        PFRequest request = new PFRequest(this);

        // Runs the supplied validator instead of the default one, and a null validator skips
        // checking entirely; the validator is not bound to this builder, so it checks whatever
        // request it was created with.
        if (validator != null) {
            CheckUtils.throwExceptionIfDebug(validator.validate());
        }

        return request;
    }
}
