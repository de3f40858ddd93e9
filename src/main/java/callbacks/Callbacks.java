package callbacks;

/**
 * Holds callback interfaces.
 *
 * @param <T> callback value type
 */
public interface Callbacks<T> {

    /**
     * Callback that receives a supplier of values.
     *
     * @param <T> supplied value type
     */
    interface ValueConsumer<T> {
        /**
         * @param valueSupplier callback that supplies the value
         */
        void accept(ValueSupplier<T> valueSupplier);
    }
}
