/*
 * Declares three queue operations: offer with a boolean result, poll that may throw IOException,
 * and clear.
 */
package reactive;

import java.io.IOException;

public interface SimpleQueue<T> {
    boolean offer(T value);
    T poll() throws IOException;
    void clear();
}
