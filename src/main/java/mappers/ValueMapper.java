package mappers;

import app.waterintake3.WaterIntakeLogEntity;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The water intake screen's value steps, picked by kind. Kind 3: the chart's first day, as the first
 * log gives it. Kind 5: each day's logs summed to the day's intake in millilitres.
 */
public final class ValueMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 3:
                return (LocalDate) value;
            default: {
                Map<LocalDate, Float> totals = new LinkedHashMap<>();
                for (Map.Entry<LocalDate, List<WaterIntakeLogEntity>> day : ((Map<LocalDate, List<WaterIntakeLogEntity>>) value).entrySet()) {
                    float total = 0f;
                    for (WaterIntakeLogEntity log : day.getValue()) {
                        total += log.quantityInMilliliters;
                    }
                    totals.put(day.getKey(), total);
                }
                return totals;
            }
        }
    }
}
