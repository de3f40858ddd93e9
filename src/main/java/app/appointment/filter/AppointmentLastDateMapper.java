/*
 * Counterpart of the earliest-date mapper that works from the latest response creation time
 * instead. When filtering is on and at least minimumCount responses arrived, it parses each
 * createdAt to epoch milliseconds and takes the maximum. It then reads appointments straight from
 * the DAO's listBetween, with that time and date converted to database values. Otherwise it defers
 * to the ProfessionalAppointmentStore companion's queryAppointments with a null bound.
 */
package app.appointment.filter;

import transition.ViewUtils;

import kotlin.collections.CollectionsKt;

import app.database.DateTimeUtils;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentLastDateMapper implements Function1 {
    public final boolean skipFilter;
    public final int minimumCount;
    public final ProfessionalAppointmentStore owner;
    public final LocalDateTime date;

    public AppointmentLastDateMapper(int minimumCount, ProfessionalAppointmentStore appointmentRepository, LocalDateTime localDateTime, boolean skipFilter) {
        this.skipFilter = skipFilter;
        this.minimumCount = minimumCount;
        this.owner = appointmentRepository;
        this.date = localDateTime;
    }

    @Override
    public final Object invoke(Object list) {
        List appointmentResponses = (List) list;
        ProfessionalAppointmentStore repository = this.owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        LocalDateTime date = this.date;
        Intrinsics.checkNotNullParameter(date, "$date");
        Intrinsics.checkNotNullParameter(appointmentResponses, "appointmentResponses");
        ArrayList appointments;
        // A bound is computed only when both conditions hold: skipFilter is false and the response
        // count is at or above minimumCount.
        if (!this.skipFilter && appointmentResponses.size() >= this.minimumCount) {
            ArrayList<Long> createdAtMillis = new ArrayList<>();
            for (AppointmentResponse response : (Iterable<AppointmentResponse>) appointmentResponses) {
                String createdAt = response.getCreatedAt();
                Long millis;
                if (createdAt != null) {
                    millis = ViewUtils.parseOffsetDateTime(createdAt).toInstant().toEpochMilli();
                } else {
                    millis = null;
                }
                if (millis != null) {
                    createdAtMillis.add(millis);
                }
            }
            // Example: times of 500 and 1000 ms give 1000. With no parsable createdAt the list is
            // empty, maxOrNull returns null and the NoSuchElementException propagates to the
            // caller.
            Number latest = (Long) CollectionsKt.maxOrNull(createdAtMillis);
            if (latest == null) {
                throw new NoSuchElementException();
            }
            LocalDateTime time = DateTimeUtils.fromEpochMilli(latest.longValue());
            // Argument order puts the latest creation time first and date second; the DAO result
            // is copied into a fresh ArrayList to fit the variable's type.
            appointments = new ArrayList<>(repository.getDaoSession().appointmentDao.listBetween(DateTimeUtils.toDatabaseValue(time), DateTimeUtils.toDatabaseValue(date)));
        } else {
            appointments = ProfessionalAppointmentStore.Companion.queryAppointments(repository, date, null);
        }
        return appointments;
    }
}
