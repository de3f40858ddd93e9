/*
 * A one-argument function whose body may throw IOException to the caller.
 */
package app.functional2;

import java.io.IOException;

@FunctionalInterface
public interface IoFunction<T, R> {
    R apply(T t) throws IOException;

}
