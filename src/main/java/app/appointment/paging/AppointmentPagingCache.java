package app.appointment.paging;

import paging.PagingLoad;

import paging.MealComponentEntityDaoImpl;

import app.paging.rx.RxPagingSource;

import database.AppDatabase;

import operators.DeferredSingle;

import reactive.CompaniesCall;

import appointment.AppointmentPatient;

import java.util.Date;

public final class AppointmentPagingCache extends RxPagingSource {
    public final AppDatabase container;

    public AppointmentPagingCache(AppDatabase database) {
        this.container = database;
    }

    /**
     * The refresh key is the anchor item's beginDate. It is null when there is no anchor or that
     * position is not loaded.
     */
    @Override
    public final Object getRefreshKey(MealComponentEntityDaoImpl belteDorEntityDaoImpl) {
        Integer num = belteDorEntityDaoImpl.anchorPosition;
        if (num != null) {
            AppointmentPatient appointmentPatient = (AppointmentPatient) belteDorEntityDaoImpl.getItem(num);
            if (appointmentPatient != null) {
                return appointmentPatient.appointment.beginDate;
            }
        }
        return null;
    }

    /**
     * This only wraps AppointmentLoadTask; no query runs here. getDate must return a Date or null,
     * otherwise the cast fails.
     */
    @Override
    public final CompaniesCall loadSingle(PagingLoad.LoadParams loadParams) {
        return new DeferredSingle<>(new AppointmentLoadTask(this, loadParams, (Date) loadParams.getDate()));
    }
}
