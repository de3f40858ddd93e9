/*
 * apply returns its first argument and ignores the second, so in a reduction or merge the earliest
 * value seen is kept.
 */
package app.data.model2;


import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class KeepFirstOperator implements BinaryOperator {
    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return first;
    }
}
