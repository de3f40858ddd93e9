/*
 * Immutable ProductData holding a possibly null product id; equality is null-safe and works
 * against any ProductData through productId().
 */
package app.event;

public final class AutoValueProductData extends ProductData {
    public final Integer productId;

    public AutoValueProductData(Integer productId) {
        this.productId = productId;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer ownId = this.productId;
            Integer otherId = ((ProductData) obj).productId();
            if (ownId == null) {
                if (otherId == null) {
                    return true;
                }
            } else if (ownId.equals(otherId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        Integer ownId = this.productId;
        // XORs the id's hash with 1000003, a null id counting as 0: id 5 gives 5 ^ 1000003 =
        // 1000006, and null gives 1000003.
        return (ownId == null ? 0 : ownId.hashCode()) ^ 1000003;
    }

    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

    @Override
    public Integer productId() {
        return this.productId;
    }
}
