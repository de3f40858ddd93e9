package app.appointment.paging;

import java.util.Date;

import database.AppDatabase;

import paging.CachedPager;

import app.scheduling.callbacks.MultiActionLambda;

import appointment.AppointmentPatient;

public final class AppointmentPageStore {
    public final AppDatabase container;
    public int generation = 0;
    public final CachedPager<Date, AppointmentPatient> store;

    public AppointmentPageStore(AppDatabase database) {
        this.container = database;
        // container is assigned before this line, because this is handed to MultiActionLambda
        // while construction is still running.
        this.store = new CachedPager<>(new MultiActionLambda(this, 10));
    }
}
