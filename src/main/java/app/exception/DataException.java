package app.exception;

import java.io.IOException;

/**
 * An IOException subtype, so handlers for IOException also catch it.
 */
public final class DataException extends IOException {

    /**
     * Constructs a new {@code DataException} with the specified detail message.
     *
     * @param detailMessage the detail message for the new exception.
     */
    public DataException(String detailMessage) {
        super(detailMessage);
    }
}
