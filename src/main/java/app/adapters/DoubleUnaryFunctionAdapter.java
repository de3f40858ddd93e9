/*
 * Lets a Kotlin one-argument function act as a DoubleUnaryOperator. applyAsDouble boxes the
 * double, invokes the stored function and unboxes its result, while andThen and compose fall back
 * on the interface's default chaining.
 */
package app.adapters;


import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryFunctionAdapter implements java.util.function.DoubleUnaryOperator {
    public final kotlin.jvm.functions.Function1 operator;

    public DoubleUnaryFunctionAdapter(AdaptedDoubleFunction operator) {
        this.operator = operator;
    }

    public final DoubleUnaryOperator andThen(DoubleUnaryOperator after) {
        return DoubleUnaryOperator.super.andThen(after);
    }

    @Override
    public final double applyAsDouble(double operand) {
        Double boxed = operand;
        // Any Number result works, so an Int 3 yields 3.0; a null result throws
        // NullPointerException and any other type throws ClassCastException.
        return ((Number) (operator.invoke(boxed))).doubleValue();
    }

    public final DoubleUnaryOperator compose(DoubleUnaryOperator before) {
        return DoubleUnaryOperator.super.compose(before);
    }
}
