package summary;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

/**
 * The water intake chart's summary, picked by kind. Kind 4: the days' totals ordered by day.
 */
public final class SummaryMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public SummaryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return new TreeMap<LocalDate, Float>((Map<LocalDate, Float>) value);
    }
}
