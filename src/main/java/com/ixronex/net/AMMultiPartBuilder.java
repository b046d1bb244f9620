/*
 * Parts are collected as pairs of a header map and a body, kept in two parallel lists by index.
 * build checks that there is at least one part, copies both lists and returns a body whose content
 * type carries the boundary. That body writes each part between boundary lines when it is sent.
 * The default type is multipart/mixed.
 */
package com.ixronex.net;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds a multipart body from parts, each a header map and a body.
 */
public final class AMMultiPartBuilder {
    public static final AMMediaType MIXED = AMMediaType.parse("multipart/mixed");
    public static final AMMediaType FORM = AMMediaType.parse("multipart/form-data");

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};

    private final String boundary;
    private AMMediaType type = MIXED;
    private final List<Map<String, String>> partHeaders = new ArrayList<>();
    private final List<AMRequestBody> partBodies = new ArrayList<>();

    public AMMultiPartBuilder() {
        // A random UUID makes it unlikely that the boundary text appears inside a part.
        this(UUID.randomUUID().toString());
    }

    public AMMultiPartBuilder(String boundary) {
        this.boundary = boundary;
    }

    /** The type must be multipart/*. */
    public AMMultiPartBuilder type(AMMediaType type) {
        // multipart/form-data passes, while text/plain throws. A null type also throws, with the
        // message "multipart != null".
        if (type == null || !"multipart".equals(type.type())) {
            throw new IllegalArgumentException("multipart != " + type);
        }
        this.type = type;
        return this;
    }

    public AMMultiPartBuilder addPart(Map<String, String> headers, AMRequestBody body) {
        if (body == null) {
            throw new NullPointerException("body == null");
        }
        // The header map itself is stored, not a copy, and it may be null.
        partHeaders.add(headers);
        partBodies.add(body);
        return this;
    }

    /** A form field: Content-Disposition form-data with the name, the value as plain text. */
    public AMMultiPartBuilder addFormDataPart(String name, String value) {
        Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Content-Disposition", "form-data; name=\"" + name + "\"");
        // A null media type means the part gets no Content-Type line.
        return addPart(headers, AMRequestBody.create((AMMediaType) null, value));
    }

    public AMRequestBody build() {
        if (partBodies.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        // For example, form-data with boundary abc gives "multipart/form-data; boundary=abc".
        final AMMediaType contentType = AMMediaType.parse(type + "; boundary=" + boundary);
        // The lists are copied, so parts added after build do not change the built body; the
        // header maps themselves are not copied.
        final List<Map<String, String>> headers = new ArrayList<>(partHeaders);
        final List<AMRequestBody> bodies = new ArrayList<>(partBodies);
        final byte[] boundaryBytes = boundary.getBytes(UTF_8);
        return new AMRequestBody() {
            @Override
            public AMMediaType contentType() {
                return contentType;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                // Each part is written as "--boundary" and CRLF, then its header lines, then
                // Content-Type when the body has one, then Content-Length unless the length is -1,
                // then an empty line, the body, and a closing CRLF.
                for (int i = 0; i < bodies.size(); i++) {
                    AMRequestBody body = bodies.get(i);
                    out.write(DASHDASH);
                    out.write(boundaryBytes);
                    out.write(CRLF);
                    Map<String, String> h = headers.get(i);
                    // Skips the header lines when the part was added with a null map.
                    if (h != null) {
                        for (Map.Entry<String, String> e : h.entrySet()) {
                            out.write((e.getKey() + ": " + e.getValue()).getBytes(UTF_8));
                            out.write(CRLF);
                        }
                    }
                    AMMediaType partType = body.contentType();
                    if (partType != null) {
                        out.write(("Content-Type: " + partType).getBytes(UTF_8));
                        out.write(CRLF);
                    }
                    long length = body.contentLength();
                    if (length != -1) {
                        out.write(("Content-Length: " + length).getBytes(UTF_8));
                        out.write(CRLF);
                    }
                    out.write(CRLF);
                    body.writeTo(out);
                    out.write(CRLF);
                }
                // The closing delimiter "--boundary--" followed by CRLF ends the body after the
                // last part.
                out.write(DASHDASH);
                out.write(boundaryBytes);
                out.write(DASHDASH);
                out.write(CRLF);
            }
        };
    }
}
