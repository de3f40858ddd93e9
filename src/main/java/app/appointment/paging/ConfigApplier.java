/*
 * Gives each Appointment row the paging source's database before it is mapped, so later steps can
 * reach the database through the row.
 */
package app.appointment.paging;

import appointment.Appointment;


import java.util.function.Consumer;

public final class ConfigApplier implements Consumer {
    public final AppointmentQueryCache pagingSource;

    public ConfigApplier(AppointmentQueryCache appointmentQueryCache) {
        this.pagingSource = appointmentQueryCache;
    }

    @Override
    public final void accept(Object item) {
        ((Appointment) item).links = this.pagingSource.container;
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
