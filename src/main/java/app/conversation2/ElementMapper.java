/*
 * Holds several unrelated java.util.function mappings chosen by kind, each casting self to the
 * receiver that kind needs. They cover a Kotlin function yielding a Completable, a REST element
 * converted to a measurement, a chart's low value clamped to a goal, a shopping-list item loaded
 * by id, and a water-intake sync of a REST element. Kinds without a case of their own, such as 0
 * and 4, fall to the water-intake branch.
 */
package app.conversation2;

import app.measurement.MeasurementRepository;
import app.measurement2.MeasurementChartViewModel;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.util.restclient.response.RestElement;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import java.util.List;
import java.util.function.Function;
import shoppinglist.ShoppingListRepository;
import waterintake.WaterIntakeLogSyncer;

public final class ElementMapper implements Function {
    public final int kind;
    public final Object self;

    public ElementMapper(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            // The result is cast to Completable, so a function that returns anything else fails
            // with ClassCastException here.
            case 1: return (io.reactivex.rxjava3.core.Completable) ((kotlin.jvm.functions.Function1) self).invoke(value);
            case 2: {
                List<MeasurementType> types = MeasurementRepository.TRACKED_TYPES;
                return MeasurementRepository.fromRestElement((RestElement) value);
            }
            case 3: {
                MeasurementChartViewModel viewModel = (MeasurementChartViewModel) self;
                Float result = (Float) value;
                // While the goal is shown, the chart's low end reaches down to the goal value when
                // one is present. For example, with a goal of 2.5, 3.0 becomes 2.5 and 2.0 stays 2.0.
                if (viewModel.goalVisible.get()) {
                    LiveData<Pair<Float, Boolean>> goalValue = viewModel.goalValue;
                    if (goalValue.getValue().first != null) {
                        result = Math.min(goalValue.getValue().first.floatValue(), result.floatValue());
                    }
                }
                return result;
            }
            // The incoming value must be a Long id, and the DAO's load result is returned as is.
            case 5: return ((ShoppingListRepository) self).database.shoppingListItemDao.load((Long) value);
            default: return ((WaterIntakeLogSyncer) self).sync((RestElement) value);
        }
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
