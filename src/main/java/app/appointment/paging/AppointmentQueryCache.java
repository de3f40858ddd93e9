package app.appointment.paging;

import androidx.paging.PagingSource;

import androidx.paging.PagingState;

import androidx.paging.rxjava3.RxPagingSource;

import app.database2.MivemexDatabase;

import io.reactivex.rxjava3.core.Single;

import java.util.Date;

public final class AppointmentQueryCache extends RxPagingSource {
    public final MivemexDatabase container;

    public AppointmentQueryCache(MivemexDatabase database) {
        this.container = database;
    }

    /**
     * A source that replaces an invalidated one loads the list from its start: the query's bounds
     * are exclusive, so a refresh at the anchor item's beginDate would leave that item and those
     * before it out.
     */
    @Override
    public final Object getRefreshKey(PagingState belteDorEntityDaoImpl) {
        return null;
    }

    /**
     * This only builds the task; the query runs in AnimationLoadTask kind 0. getDate must return a
     * Date or null, otherwise the cast fails.
     */
    @Override
    public final Single loadSingle(PagingSource.LoadParams loadParams) {
        return Single.fromCallable(new AnimationLoadTask(0, this, loadParams, (Date) loadParams.getKey()));
    }
}
