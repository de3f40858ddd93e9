/*
 * Turns a list of appointment responses into a locally queried appointment list, as a Kotlin
 * Function1. When filtering is on and the list holds at least minimumCount entries, it parses each
 * response's createdAt to epoch milliseconds and takes the earliest. It then passes that time with
 * date to AppointmentRepository.queryAppointments; otherwise that query gets null in place of the
 * earliest time.
 */
package app.appointment.filter;

import F2.B_2;

import kotlin.collections.CollectionsKt;

import app.database.DateTimeUtils;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentFirstDateMapper implements Function1 {
    /**
     * When true, the earliest-time bound is never computed and the query always receives null.
     */
    public final boolean skipFilter;
    public final int minimumCount;
    public final AppointmentRepository owner;
    public final LocalDateTime date;

    public AppointmentFirstDateMapper(int minimumCount, AppointmentRepository appointmentRepository, LocalDateTime localDateTime, boolean skipFilter) {
        this.skipFilter = skipFilter;
        this.minimumCount = minimumCount;
        this.owner = appointmentRepository;
        this.date = localDateTime;
    }

    @Override
    public final Object invoke(Object list) {
        List appointmentResponses = (List) list;
        AppointmentRepository repository = this.owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        LocalDateTime date = this.date;
        Intrinsics.checkNotNullParameter(date, "$date");
        Intrinsics.checkNotNullParameter(appointmentResponses, "appointmentResponses");
        ArrayList appointments;
        // Example: minimumCount 3 with two responses takes the else branch, as does any list when
        // skipFilter is set.
        if (!this.skipFilter && appointmentResponses.size() >= this.minimumCount) {
            ArrayList createdAtMillis = new ArrayList<>();
            for (AppointmentResponse response : (Iterable<AppointmentResponse>) appointmentResponses) {
                String createdAt = response.getCreatedAt();
                Long millis;
                // Responses without createdAt are dropped rather than failing, so they never
                // affect the minimum.
                if (createdAt != null) {
                    millis = B_2.o(createdAt).toInstant().toEpochMilli();
                } else {
                    millis = null;
                }
                if (millis != null) {
                    createdAtMillis.add(millis);
                }
            }
            // Example: parsed times of 500 and 1000 ms give 500. If no response had a createdAt,
            // or minimumCount is zero and the list is empty, the collected list is empty and the
            // throw below runs.
            Number earliest = (Long) CollectionsKt.minOrNull(createdAtMillis);
            if (earliest == null) {
                throw new NoSuchElementException();
            }
            appointments = AppointmentRepository.queryAppointments(repository, date, DateTimeUtils.fromEpochMilli(earliest.longValue()));
        } else {
            appointments = AppointmentRepository.queryAppointments(repository, date, null);
        }
        return appointments;
    }
}
