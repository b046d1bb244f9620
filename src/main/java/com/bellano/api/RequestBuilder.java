/*
 * Collects the pieces of one request and turns them into an AMRequest.Builder. The constructor's
 * flags fix which body containers exist: a form map, a multipart builder, both, or neither. Pieces
 * added afterwards for a container that does not exist are dropped without notice. Callers add
 * fields and parts, may call setBody, and then call build(). build() picks a single body and
 * copies in the headers.
 */
package com.bellano.api;

import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMMultiPartBuilder;
import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestBody;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a method, URL, headers and body pieces (form fields, multipart parts or a body) into an
 * AMRequest.Builder. Multipart wins over a form, and a body set explicitly wins over both.
 */
final class RequestBuilder {
    /**
     * This is the content type a form body falls back to when the constructor was given none.
     */
    private static final AMMediaType FORM_TYPE =
            AMMediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final AMMediaType contentType;
    private final boolean requiresRequestBody;
    private final Map<String, String> formFields;
    private final AMMultiPartBuilder multipartBuilder;
    /**
     * This is the only field that changes after construction. It is set through setBody and stays
     * null unless that is called.
     */
    private AMRequestBody body;

    RequestBuilder(String method, String url, Map<String, String> headers, AMMediaType contentType,
            boolean requiresRequestBody, boolean hasFormParameters, boolean hasPartParameters) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.requiresRequestBody = requiresRequestBody;
        // A LinkedHashMap keeps the fields in the order they were added, so the encoded form
        // follows that order. Adding the same name again replaces the value but keeps its first
        // position.
        this.formFields = hasFormParameters ? new LinkedHashMap<String, String>() : null;
        this.multipartBuilder = hasPartParameters
                ? new AMMultiPartBuilder().type(AMMultiPartBuilder.FORM) : null;
    }

    /** A form field; in a multipart request it becomes a form-data part. */
    void addFormField(String name, String value) {
        // When both flags are set, fields go into the multipart body and the form map stays empty.
        // That empty map is never used, because build() takes the multipart body first.
        if (multipartBuilder != null) {
            multipartBuilder.addFormDataPart(name, value);
        } else if (formFields != null) {
            formFields.put(name, value);
        }
    }

    void addFormDataPart(String name, String value) {
        if (multipartBuilder != null) {
            multipartBuilder.addFormDataPart(name, value);
        }
    }

    void addPart(Map<String, String> partHeaders, AMRequestBody partBody) {
        if (multipartBuilder != null) {
            multipartBuilder.addPart(partHeaders, partBody);
        }
    }

    void setBody(AMRequestBody body) {
        this.body = body;
    }

    AMRequest.Builder build() {
        AMRequestBody requestBody = body;
        if (requestBody == null && multipartBuilder != null) {
            requestBody = multipartBuilder.build();
        }
        // Given fields a=1 and b=x y, the body is a=1&b=x+y or a=1&b=x%20y, depending on
        // Utils.encodeParameters. A contentType given to the constructor replaces FORM_TYPE here
        // as well.
        if (requestBody == null && formFields != null) {
            requestBody = AMRequestBody.create(contentType != null ? contentType : FORM_TYPE,
                    Utils.encodeParameters(formFields, "UTF-8"));
        }
        // For a method that must have a body but got no pieces, the body is empty bytes with the
        // given content type.
        if (requestBody == null && requiresRequestBody) {
            requestBody = AMRequestBody.create(contentType, new byte[0]);
        }
        AMRequest.Builder builder = new AMRequest.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Header entries with a null name or value are skipped rather than passed on.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        // requestBody is still null at this point only when nothing was set and the method needs
        // no body, as with a plain GET.
        builder.method(method, requestBody);
        return builder;
    }
}
