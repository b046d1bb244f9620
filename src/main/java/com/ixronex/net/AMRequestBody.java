package com.ixronex.net;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * The body of a request: its content type and its bytes.
 */
public abstract class AMRequestBody {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** May be null, in which case the request's default content type applies. */
    public abstract AMMediaType contentType();

    /** The length in bytes, or -1 when not known before writing. */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(OutputStream out) throws IOException;

    /** The whole body in memory. */
    public byte[] bytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    /**
     * Text encoded in the type's charset; with no charset, UTF-8 is used and added to the type. A
     * null text gives an empty body.
     */
    public static AMRequestBody create(AMMediaType contentType, String content) {
        Charset charset = UTF_8;
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = UTF_8;
                contentType = AMMediaType.parse(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = content == null ? new byte[0] : content.getBytes(charset);
        return create(contentType, bytes);
    }

    public static AMRequestBody create(final AMMediaType contentType, final byte[] content) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        return new AMRequestBody() {
            @Override
            public AMMediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content);
            }
        };
    }

    /** The file is read when the body is written. */
    public static AMRequestBody create(final AMMediaType contentType, final File file) {
        if (file == null) {
            throw new NullPointerException("file == null");
        }
        return new AMRequestBody() {
            @Override
            public AMMediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
        };
    }
}
