package app.data.model2;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * Always returns the first argument. Used as a merge function for duplicate keys, it keeps the
 * earlier value.
 */
public final class KeepFirstOperator implements BinaryOperator {
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return first;
    }
}
