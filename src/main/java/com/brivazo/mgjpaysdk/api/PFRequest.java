/*
 * Holds one payment API call, assembled by PFRequest$Builder, and turns it into the network
 * library's ApiRequest. Method, params, target class and callback are fixed at construction, while
 * the MWP info can be filled in later by toApiRequest. PaysdkApi.request(PFRequest) calls
 * toApiRequest and sends the result, and equals and hashCode cover all five fields.
 */
package com.brivazo.mgjpaysdk.api;

import com.bellano.api.ApiRequest;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;

public class PFRequest {

    private final PFRequest$Method method;
    private final Map<String, String> params;
    private final Class<?> clazz;
    private final UICallback<?> uiCallback;

    /**
     * Not final because toApiRequest replaces a null value with a placeholder.
     */
    private PaysdkApi$MWPInfo mwpInfo;

    PFRequest(PFRequest$Builder builder) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        method = builder.method;
        params = builder.params;
        clazz = builder.clazz;
        uiCallback = builder.uiCallback;
        mwpInfo = builder.mwpInfo;
    }

    public ApiRequest toApiRequest() {
        // A missing MWP info becomes one with a null name and version 0, whose apiVersionString is
        // null; it is stored in the field, so getMwpInfo returns the placeholder afterwards and
        // equals and hashCode see it.
        if (mwpInfo == null) {
            mwpInfo = new PaysdkApi$MWPInfo(null, 0);
        }
        // degradeUrl is passed as the plain URL; every request built here uses HTTPS and shows
        // toasts, and the method code comes from PFRequest$Method.toInt, so POST becomes 1.
        return new ApiRequest.Builder(0)
                .apiNameAndVersion(mwpInfo.apiName, mwpInfo.apiVersionString())
                .url(mwpInfo.degradeUrl)
                .clazz(getClazz())
                .method(getMethod().toInt())
                .params(getParams())
                .uiCallback(getUiCallback())
                .useHttps(true)
                .showToast(true)
                .build();
    }

    public PFRequest$Method getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * The builder's clazz setter only accepts MGBaseData subclasses; this unchecked cast just
     * retypes the stored class for the caller.
     */
    public <T extends MGBaseData> Class<T> getClazz() {
        //noinspection unchecked
        return (Class<T>) clazz;
    }

    public UICallback<?> getUiCallback() {
        return uiCallback;
    }

    public PaysdkApi$MWPInfo getMwpInfo() {
        return mwpInfo;
    }

    /**
     * Only POST has a factory here; a GET request needs the builder constructor or its method
     * setter.
     */
    public static PFRequest$Builder post(PaysdkApi$MWPInfo mwpInfo) {
        return new PFRequest$Builder(PFRequest$Method.POST, mwpInfo);
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PFRequest)) return false;

        PFRequest pfRequest = (PFRequest) o;

        if (getMethod() != pfRequest.getMethod()) return false;
        if (getParams() != null ? !getParams().equals(pfRequest.getParams()) : pfRequest.getParams() != null)
            return false;
        if (getClazz() != null ? !getClazz().equals(pfRequest.getClazz()) : pfRequest.getClazz() != null)
            return false;
        if (getUiCallback() != null ? !getUiCallback().equals(pfRequest.getUiCallback()) : pfRequest.getUiCallback() != null)
            return false;
        return getMwpInfo() != null ? getMwpInfo().equals(pfRequest.getMwpInfo()) : pfRequest.getMwpInfo() == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, using 0 for each null field, so it
        // agrees with equals.
        int result = getMethod().hashCode();
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        result = 31 * result + (getClazz() != null ? getClazz().hashCode() : 0);
        result = 31 * result + (getUiCallback() != null ? getUiCallback().hashCode() : 0);
        result = 31 * result + (getMwpInfo() != null ? getMwpInfo().hashCode() : 0);
        return result;
    }
}
