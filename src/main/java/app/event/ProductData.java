/*
 * Abstract value type whose only property is an Integer product id.
 */
package app.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductData {
    public abstract Integer productId();
}
