package callbacks;

/**
 * Callback with no method parameter
 * @param <T> supplied value type
 */
public interface ValueSupplier<T> {
    /**
     *
     * @return the supplied value
     */
    T get();
}
