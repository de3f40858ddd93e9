package app.appointment.paging;

import paging.PagingLoad;

import paging.MealComponentEntityDaoImpl;

import app.paging.rx.RxPagingSource;

import database.AppDatabase;

import operators.DeferredSingle;

import reactive.CompaniesCall;

import appointment.AppointmentPatient;

import java.util.Date;

public final class AppointmentQueryCache extends RxPagingSource {
    public final AppDatabase container;

    public AppointmentQueryCache(AppDatabase database) {
        this.container = database;
    }

    /**
     * The refresh key is the beginDate of the item at the anchor position. It is null when there
     * is no anchor or no item is loaded there.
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
     * This only builds the task; the query runs in AnimationLoadTask kind 0. getDate must return a
     * Date or null, otherwise the cast fails.
     */
    @Override
    public final CompaniesCall loadSingle(PagingLoad.LoadParams loadParams) {
        return new DeferredSingle<>(new AnimationLoadTask(0, this, loadParams, (Date) loadParams.getDate()));
    }
}
