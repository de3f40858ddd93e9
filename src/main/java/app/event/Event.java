/*
 * Abstract generic event exposing a code, a payload of type T, a priority and product data;
 * AutoValueEvent implements it.
 */
package app.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {
    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();

    public abstract ProductData productData();
}
