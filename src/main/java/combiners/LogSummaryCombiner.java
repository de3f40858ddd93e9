package combiners;

import androidx.core.util.Pair;

/**
 * Joins the water intake chart's first day and the days' totals into the pair that the chart's
 * consumer reads (first: the day, second: the totals by day).
 */
public final class LogSummaryCombiner implements io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {

    @Override
    public final Object apply(Object firstDay, Object totals) {
        return new Pair<>(firstDay, totals);
    }
}
