/*
 * Wraps a Kotlin one-argument function as a DoubleUnaryOperator. Each applyAsDouble call boxes its
 * operand, calls the function and reads the returned Number as a double; andThen and compose only
 * delegate to the interface defaults.
 */
package app.adapters;


import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryFunctionWrapper implements java.util.function.DoubleUnaryOperator {
    public final kotlin.jvm.functions.Function1 operator;

    public DoubleUnaryFunctionWrapper(WrappedDoubleFunction operator) {
        this.operator = operator;
    }

    public final DoubleUnaryOperator andThen(DoubleUnaryOperator after) {
        return DoubleUnaryOperator.super.andThen(after);
    }

    @Override
    public final double applyAsDouble(double operand) {
        Double boxed = operand;
        // A Long 7 comes back as 7.0, but a null result fails with NullPointerException and a
        // non-Number result fails with ClassCastException.
        return ((Number) (operator.invoke(boxed))).doubleValue();
    }

    public final DoubleUnaryOperator compose(DoubleUnaryOperator before) {
        return DoubleUnaryOperator.super.compose(before);
    }
}
