package operators;

import io.reactivex.rxjava3.flowables.GroupedFlowable;

/**
 * Collects one group of the chart's measurements (those of one day or month) into a list.
 */
public final class KeyFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((GroupedFlowable) obj).toList();
    }
}
