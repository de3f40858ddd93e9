package app.appointment.paging;

import runtime.PreparationStepDao2;

import app.systemevents.FilterConsumer;

import app.conversation2.PropertyGetter;

import misavex.mapping.ElementMapper;

import paging.PagingLoad;

import database.AppDatabase;

import appointment.AppointmentPatient;

import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one page of appointments like AnimationLoadTask kind 0, but through queryAppointmentsPage,
 * which takes the refresh key first and the prepend key second.
 */
public final class AppointmentLoadTask implements Callable {
    public final AppointmentPagingCache pagingSource;
    public final PagingLoad.LoadParams params;
    public final Date key;

    public AppointmentLoadTask(AppointmentPagingCache appointmentPagingCache, PagingLoad.LoadParams loadParams, Date date) {
        this.pagingSource = appointmentPagingCache;
        this.params = loadParams;
        this.key = date;
    }

    @Override
    public final Object call() {
        AppointmentPagingCache pagingSource = this.pagingSource;
        pagingSource.getClass();
        PagingLoad.LoadParams loadParams = this.params;
        Date date = this.key;
        // Refresh and Prepend are limited to loadSize. Append sends both keys as null and no
        // limit.
        Date refreshKey = loadParams instanceof PagingLoad.LoadParams.Refresh ? date : null;
        Date prependKey = loadParams instanceof PagingLoad.LoadParams.Prepend ? date : null;
        Integer limit = loadParams instanceof PagingLoad.LoadParams.Append ? null : Integer.valueOf(loadParams.loadSize);
        AppDatabase database = pagingSource.container;
        // After mapping, each AppointmentPatient passes through CacheWriter, so the consent
        // listener sees items as they load.
        List items = (List) database.appointmentDao.queryAppointmentsPage(refreshKey, prependKey, limit).stream().peek(new FilterConsumer(pagingSource, 2)).map(new PropertyGetter(3)).peek(new CacheWriter(pagingSource)).collect(Collectors.toList());
        Integer loadSize = Integer.valueOf(loadParams.loadSize);
        // The previous key is the first value of a query anchored on date. It is null when that
        // query returns nothing.
        Date date2 = (Date) database.appointmentDao.queryAppointmentsPage(date, null, loadSize).stream().map(new ElementMapper(1)).findFirst().orElse(null);
        return new PagingLoad.LoadResult.Page(items, date2, items.isEmpty() ? null : ((AppointmentPatient) PreparationStepDao2.elementAt(items, 1)).appointment.beginDate);
    }
}
