/*
 * Holds the database and an InvalidatingPagingSourceFactory of Date-keyed AppointmentPatient
 * pages. The factory builds each paging source through a MultiActionLambda bound to this store.
 */
package app.appointment.paging;

import java.util.Date;

import app.database2.MivemexDatabase;

import androidx.paging.InvalidatingPagingSourceFactory;

import app.scheduling.callbacks.MultiActionLambda;

import appointment.AppointmentPatient;

public final class AppointmentPageStore {
    public final MivemexDatabase container;
    public int generation = 0;
    public final InvalidatingPagingSourceFactory<Date, AppointmentPatient> store;

    public AppointmentPageStore(MivemexDatabase database) {
        this.container = database;
        // Passing this hands the lambda the container and generation fields.
        this.store = new InvalidatingPagingSourceFactory<>(new MultiActionLambda(this, 10));
    }
}
