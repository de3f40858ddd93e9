package app.appointment.paging;


import app.systemevents.FilterConsumer;

import app.conversation2.PropertyGetter;

import misavex.mapping.ElementMapper;

import androidx.paging.PagingSource;

import app.database2.MivemexDatabase;

import appointment.AppointmentPatient;

import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one page of appointments like AnimationLoadTask kind 0, but through listPast (newest
 * first), which takes the refresh and prepend key first and the append key second.
 */
public final class AppointmentLoadTask implements Callable {
    public final AppointmentPagingCache pagingSource;
    public final PagingSource.LoadParams params;
    public final Date key;

    public AppointmentLoadTask(AppointmentPagingCache appointmentPagingCache, PagingSource.LoadParams loadParams, Date date) {
        this.pagingSource = appointmentPagingCache;
        this.params = loadParams;
        this.key = date;
    }

    @Override
    public final Object call() {
        AppointmentPagingCache pagingSource = this.pagingSource;
        pagingSource.getClass();
        PagingSource.LoadParams loadParams = this.params;
        Date date = this.key;
        // Refresh and Prepend are limited to loadSize and send the key as the first argument (the
        // appointments newer than it); Append sends it as the second (the older ones) and no
        // limit. Append without its key would load the first page again, and Prepend on the
        // second argument the appointments after the page.
        Date refreshKey = loadParams instanceof PagingSource.LoadParams.Refresh || loadParams instanceof PagingSource.LoadParams.Prepend ? date : null;
        Date appendKey = loadParams instanceof PagingSource.LoadParams.Append ? date : null;
        Integer limit = loadParams instanceof PagingSource.LoadParams.Append ? null : Integer.valueOf(loadParams.getLoadSize());
        MivemexDatabase database = pagingSource.container;
        // After mapping, each AppointmentPatient passes through CacheWriter, so the DAO's identity
        // scope holds the loaded appointments.
        List items = (List) database.appointmentDao.listPast(refreshKey, appendKey, limit).stream().peek(new FilterConsumer(pagingSource, 2)).map(new PropertyGetter(3)).peek(new CacheWriter(pagingSource)).collect(Collectors.toList());
        Integer loadSize = Integer.valueOf(loadParams.getLoadSize());
        // The previous key is the first value of a query anchored on date. It is null when that
        // query returns nothing.
        Date date2 = (Date) database.appointmentDao.listPast(date, null, loadSize).stream().map(new ElementMapper(1)).findFirst().orElse(null);
        return new PagingSource.LoadResult.Page(items, date2, items.isEmpty() ? null : ((AppointmentPatient) items.get(items.size() - 1)).appointment.beginDate);
    }
}
