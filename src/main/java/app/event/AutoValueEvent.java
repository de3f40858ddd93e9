/*
 * Immutable event value implementing Event: the constructor rejects a null payload and stores
 * priority and product data as given, while code is fixed at null. equals compares against any
 * Event through its accessors, so two implementations with equal properties match, and hashCode
 * folds the same four properties together in the same order.
 */
package app.event;

public final class AutoValueEvent<T> extends Event<T> {
    /**
     * Always null, since it is initialised here and never assigned again; code() therefore returns
     * null, and equals only matches events whose code() is also null.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    public AutoValueEvent(T payload, Priority priority, AutoValueProductData productData) {
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event other = (Event) obj;
            Integer code = this.code;
            // The constructor guarantees a non-null payload, so it is compared directly, while
            // code and productData go through null-safe branches.
            if ((code == null ? other.code() == null : code.equals(other.code())) && this.payload.equals(other.payload()) && this.priority.equals(other.priority())) {
                ProductData productData = this.productData;
                if (productData == null) {
                    if (other.productData() == null) {
                        return true;
                    }
                } else if (productData.equals(other.productData())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        Integer code = this.code;
        int codeHash = code == null ? 0 : code.hashCode();
        int payloadHash = this.payload.hashCode();
        int priorityHash = this.priority.hashCode();
        ProductData productData = this.productData;
        // Each step XORs the running value with the next property's hash and multiplies by
        // 1000003, with int overflow wrapping; a null code or productData contributes 0.
        return (((((((codeHash ^ 1000003) * 1000003) ^ payloadHash) * 1000003) ^ priorityHash) * 1000003) ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public T payload() {
        return this.payload;
    }

    @Override
    public Priority priority() {
        return this.priority;
    }

    @Override
    public ProductData productData() {
        return this.productData;
    }
}
