/*
 * Turns a failed HTTP response into a readable message and disconnects the wrapped connection on
 * close. readErrorBody returns null for any 2xx status. Otherwise it builds a header line with the
 * URL and status code, then appends each line of the error stream. Since close disconnects, the
 * body has to be read before closing.
 */
package app.filecache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import util.Logger;

/**
 * Reads the error body of an {@link HttpURLConnection} if the request failed and disconnects
 * the connection when it is closed.
 */
public final class ErrorBodyReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorBodyReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String readErrorBody() {
        try {
            // Integer division groups status codes: 204/100 is 2, which counts as success, while
            // 404/100 is 4.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException e) {
            // fall through and try to read the error body anyway
        }
        // If getResponseCode threw above, it is called again here, and a second failure lands in
        // the outer catch, which returns the exception's message.
        try {
            StringBuilder error = new StringBuilder()
                    .append("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n");
            InputStream errorStream = connection.getErrorStream();
            // Without an error stream, only the header line is returned.
            if (errorStream == null) {
                return error.toString();
            }
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder result = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so '\n' is added back after each line.
                    result.append(line).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // failures while closing are ignored
                }
            }
            error.append(result.toString());
            return error.toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }


    @Override
    public void close() {
        connection.disconnect();
    }

}
