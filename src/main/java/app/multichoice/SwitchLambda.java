package app.multichoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.util.Pair;
import app.measurement2.MeasurementChartViewModel;

import java.util.HashMap;

/**
 * One Function1 class serving many call sites. $switch_field is fixed at construction and selects
 * the branch. Only case 5 (the measurement chart's goal value) stands here; the other branches
 * stand in SwitchLambdaMergedCopies, and any other value returns Unit.
 */
public final /* synthetic */ class SwitchLambda implements Function1 {
    public final /* synthetic */ int $switch_field;

    public /* synthetic */ SwitchLambda(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.$switch_field) {
            case 5:
                Pair goalPair = (Pair) obj;
                HashMap maxEntries = MeasurementChartViewModel.VISIBLE_ENTRIES;
                // Returns the pair's first value (the goal) cast to Float. A null passes through,
                // and a value of another type throws ClassCastException.
                return (Float) goalPair.first;
        }
        return unit2;
    }
}
