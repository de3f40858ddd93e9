package app.conversation2;

import app.measurement.MeasurementRepository;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.util.restclient.response.RestElement;
import java.util.List;
import java.util.function.Function;
import shoppinglist.ShoppingListRepository;
import waterintake.WaterIntakeLogSyncer;

/**
 * Element mappers selected by kind. Kinds above 5 all sync through the WaterIntakeLogSyncer in
 * self. (The chart's max-value clamp, kind 3, stands in ElementMapperMergedCopies until
 * MeasurementChartViewModel compiles.)
 */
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
            case 1: return (io.reactivex.rxjava3.core.Completable) ((kotlin.jvm.functions.Function1) self).invoke(value);
            case 2: {
                List<MeasurementType> types = MeasurementRepository.TRACKED_TYPES;
                return MeasurementRepository.fromRestElement((RestElement) value);
            }
            // The Long value is passed to the DAO lookup unchanged.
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
