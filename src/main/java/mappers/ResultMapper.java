package mappers;

import app.lambdas.LocalDateUtils;
import app.waterintake3.WaterIntakeLogEntity;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The water intake screen's mappers, picked by kind. Kind 3: the volume unit, with litres shown as
 * millilitres (as the record screen enters them). Kind 4: the logs grouped by their day, in the
 * order they come.
 */
public final class ResultMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 3:
                return value == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : value;
            default: {
                Map<LocalDate, List<WaterIntakeLogEntity>> byDay = new LinkedHashMap<>();
                for (WaterIntakeLogEntity log : (List<WaterIntakeLogEntity>) value) {
                    byDay.computeIfAbsent(LocalDateUtils.toLocalDate(log.date), day -> new java.util.ArrayList<>()).add(log);
                }
                return byDay;
            }
        }
    }
}
