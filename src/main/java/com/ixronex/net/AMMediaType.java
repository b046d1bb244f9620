package com.ixronex.net;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A Content-Type value such as "application/x-www-form-urlencoded; charset=UTF-8".
 */
public final class AMMediaType {
    private final String mediaType;
    private final String type;
    private final String subtype;
    private final String charset;

    private AMMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /**
     * Returns null when the text is not of the form "type/subtype" (parameters after ';' are
     * allowed; only charset is kept).
     */
    public static AMMediaType parse(String string) {
        if (string == null) {
            return null;
        }
        String[] parts = string.split(";");
        String typeSubtype = parts[0].trim();
        int slash = typeSubtype.indexOf('/');
        if (slash <= 0 || slash == typeSubtype.length() - 1) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            int eq = param.indexOf('=');
            if (eq > 0 && "charset".equalsIgnoreCase(param.substring(0, eq).trim())) {
                charset = param.substring(eq + 1).trim();
                if (charset.length() > 1 && charset.startsWith("\"") && charset.endsWith("\"")) {
                    charset = charset.substring(1, charset.length() - 1);
                }
            }
        }
        return new AMMediaType(string, typeSubtype.substring(0, slash).toLowerCase(Locale.US),
                typeSubtype.substring(slash + 1).toLowerCase(Locale.US), charset);
    }

    public String type() {
        return type;
    }

    public String subtype() {
        return subtype;
    }

    /** The charset named in the value, or null. */
    public Charset charset() {
        return charset(null);
    }

    /** The charset named in the value, or defaultValue when none (or an unknown one) is named. */
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AMMediaType && ((AMMediaType) o).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }
}
