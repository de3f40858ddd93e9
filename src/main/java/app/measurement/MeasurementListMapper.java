/*
 * An RxJava Function over a List whose result is picked by kind. Kind 0 gives an Optional holding
 * the entry with the smallest Measurement value, which is empty for an empty list. Kind 1 ignores
 * the list and gives the empty Completable. Other kinds map each entry through EntityFunction(6)
 * into a new list.
 */
package app.measurement;

import app.mapping.EntityFunction;

import java.util.stream.Collectors;

import java.util.List;

public final class MeasurementListMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public MeasurementListMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        List list = (List) o;
        switch (kind) {
            case 0:
                return list.stream().min(new ValueComparator(0));
            case 1:
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            default:
                return (List) list.stream().map(new EntityFunction(6)).collect(Collectors.toList());
        }
    }
}
