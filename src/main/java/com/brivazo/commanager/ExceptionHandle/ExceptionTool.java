package com.brivazo.commanager.ExceptionHandle;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of a throwable as the crash filters match on it: its printed stack trace, causes
 * included.
 */
class ExceptionTool {

    private ExceptionTool() {
    }

    static String getStringFromExce(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }
}
