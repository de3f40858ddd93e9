package app.appointment.paging;


import app.systemevents.FilterConsumer;

import app.conversation2.PropertyGetter;


import androidx.paging.PagingSource;

import app.database2.MivemexDatabase;

import appointment.AppointmentPatient;

import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one page of appointments like AnimationLoadTask kind 0, but through listPast (newest
 * first), which takes the prepend key first and the refresh and append key second.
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
        // Refresh and Append send the key as the second argument (the appointments older than
        // it: the list starts at the key), Append with no limit; Prepend sends it as the first
        // (the newer ones), limited to loadSize.
        Date newerKey = loadParams instanceof PagingSource.LoadParams.Prepend ? date : null;
        Date olderKey = loadParams instanceof PagingSource.LoadParams.Refresh || loadParams instanceof PagingSource.LoadParams.Append ? date : null;
        Integer limit = loadParams instanceof PagingSource.LoadParams.Append ? null : Integer.valueOf(loadParams.getLoadSize());
        MivemexDatabase database = pagingSource.container;
        // After mapping, each AppointmentPatient passes through CacheWriter, so the DAO's identity
        // scope holds the loaded appointments.
        List items = (List) database.appointmentDao.listPast(newerKey, olderKey, limit).stream().peek(new FilterConsumer(pagingSource, 2)).map(new PropertyGetter(3)).peek(new CacheWriter(pagingSource)).collect(Collectors.toList());
        // A refreshed page has a previous page while newer appointments lie after its key, which
        // Prepend then loads; a prepended page starts at the newest one.
        Date date2 = loadParams instanceof PagingSource.LoadParams.Refresh && date != null
                && !database.appointmentDao.listPast(date, null, 1).isEmpty() ? date : null;
        return new PagingSource.LoadResult.Page(items, date2, items.isEmpty() ? null : ((AppointmentPatient) items.get(items.size() - 1)).appointment.beginDate);
    }
}
