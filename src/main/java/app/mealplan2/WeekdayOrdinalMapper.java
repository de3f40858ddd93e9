/*
 * Key extractor returning a Weekday's enum ordinal, used by getSortOrder to sort weekdays in
 * declaration order.
 */
package app.mealplan2;

import co.torravel.mivemex.enums.Weekday;

import java.util.function.ToIntFunction;

public final class WeekdayOrdinalMapper implements ToIntFunction {
    @Override
    public final int applyAsInt(Object value) {
        return ((Weekday) value).ordinal();
    }
}
