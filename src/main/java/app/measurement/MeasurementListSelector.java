package app.measurement;


import java.util.List;


/**
 * Kind 0 yields the item with the largest value (ValueComparator(0)), wrapped in an optional
 * that is empty for an empty list. Other kinds return the list unchanged.
 */
public final class MeasurementListSelector implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    
    public MeasurementListSelector(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final List list = (List)o;
        switch (kind) {
            default:
                return list;
            case 0:
                return list.stream().max(new ValueComparator(0));
        }
    }
}
