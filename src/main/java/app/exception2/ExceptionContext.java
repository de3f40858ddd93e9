/*
 * Turns a base message and a list of context entries into one multi-line diagnostic text. Callers
 * fill the public entries list directly. formatMessage only reads that list, so its output
 * reflects whatever the list holds at call time.
 */
package app.exception2;

import ej.a_2;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;

public final class ExceptionContext implements Serializable {

    /**
     * A raw list whose elements formatMessage casts to a_2. An element of any other type makes
     * formatting fail with ClassCastException.
     */
    public final ArrayList entries = new ArrayList();

    public final String formatMessage(String baseMessage) {
        StringBuilder builder = new StringBuilder(256);
        String message;
        if ((message = baseMessage) != null) {
            builder.append(message);
        }

        if (!this.entries.isEmpty()) {
            // The newline is added only when a base message was appended. A null or empty base
            // message therefore yields text that starts directly with the header.
            if (builder.length() > 0) {
                builder.append('\n');
            }

            builder.append("Exception Context:\n");
            int index = 0;

            // Numbering starts at 1. With base "Failed" and one entry whose a() returns "id" and
            // c() returns 42, the result is "Failed\nException Context:\n\t[1:id=42]\n" followed
            // by the dashed line.
            for (Object item : this.entries) {
                a_2 entry = (a_2) item;
                builder.append("\t[");
                ++index;
                builder.append(index);
                builder.append(':');
                builder.append((String) entry.a());
                builder.append("=");
                Object value = entry.c();
                if (value == null) {
                    builder.append("null");
                } else {
                    String text;
                    // A value whose toString throws does not abort formatting. The stack trace of
                    // that exception is written in the value's place.
                    try {
                        text = value.toString();
                    } catch (Exception ex) {
                        StringWriter writer;
                        PrintWriter printWriter = new PrintWriter(writer = new StringWriter(), true);
                        ex.printStackTrace(printWriter);
                        text = "Exception thrown on toString(): " + writer.toString();
                    }

                    builder.append(text);
                }

                builder.append("]\n");
            }

            builder.append("---------------------------------");
        }

        return builder.toString();
    }
}
