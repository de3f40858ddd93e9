package app.appointment.paging;

import appointment.Appointment;

import appointment.AppointmentPatient;

import dao.ConsentEntityDao;

import consent.ConsentListener;


import java.util.function.Consumer;

/**
 * Passes each loaded appointment, together with the result of toConsent, to the DAO's consent
 * listener.
 */
public final class CacheWriter implements Consumer {
    public final AppointmentPagingCache pagingSource;

    public CacheWriter(AppointmentPagingCache appointmentPagingCache) {
        this.pagingSource = appointmentPagingCache;
    }

    @Override
    public final void accept(Object item) {
        Appointment appointment = ((AppointmentPatient) item).appointment;
        ConsentEntityDao appointmentDao = this.pagingSource.container.appointmentDao;
        ConsentListener consentListener = appointmentDao.setConsentListener;
        // With no listener set, items pass through untouched. The listener is read once per item,
        // so one set mid-load only sees later items.
        if (consentListener != null) {
            consentListener.onConsentChanged(appointmentDao.toConsent(appointment), appointment);
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
