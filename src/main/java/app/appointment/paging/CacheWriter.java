package app.appointment.paging;

import appointment.Appointment;

import appointment.AppointmentPatient;

import org.greenrobot.greendao.identityscope.IdentityScope;


import java.util.function.Consumer;

/**
 * Puts each loaded appointment, under its key, into the appointment DAO's identity scope.
 */
public final class CacheWriter implements Consumer {
    public final AppointmentPagingCache pagingSource;

    public CacheWriter(AppointmentPagingCache appointmentPagingCache) {
        this.pagingSource = appointmentPagingCache;
    }

    @Override
    public final void accept(Object item) {
        Appointment appointment = ((AppointmentPatient) item).appointment;
        IdentityScope consentListener = this.pagingSource.container.appointmentProvider.getIdentityScope();
        // With no identity scope, items pass through untouched. The key is the DAO's: the record id.
        if (consentListener != null) {
            consentListener.put(appointment.recordId, appointment);
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
