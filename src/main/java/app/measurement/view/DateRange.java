/*
 * Holds a start date, an end date and a TemporalScope exactly as given, with no check on their
 * order or on null.
 */
package app.measurement.view;

import co.torravel.mivemex.enums.TemporalScope;

import java.time.LocalDate;

public final class DateRange {
    public final LocalDate end;
    public final TemporalScope scope;
    public final LocalDate start;

    public DateRange(LocalDate localDate, LocalDate localDate2, TemporalScope temporalScope) {
        this.start = localDate;
        this.end = localDate2;
        this.scope = temporalScope;
    }
}
