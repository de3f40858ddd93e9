package app.appointment.paging;

import androidx.paging.PagingSource;

import androidx.paging.PagingState;

import androidx.paging.rxjava3.RxPagingSource;

import app.database2.MivemexDatabase;

import io.reactivex.rxjava3.core.Single;

import appointment.AppointmentPatient;

import java.util.Date;

public final class AppointmentQueryCache extends RxPagingSource {
    public final MivemexDatabase container;

    public AppointmentQueryCache(MivemexDatabase database) {
        this.container = database;
    }

    /**
     * The refresh key is the beginDate of the item at the anchor position. It is null when there
     * is no anchor or no item is loaded there.
     */
    @Override
    public final Object getRefreshKey(PagingState belteDorEntityDaoImpl) {
        Integer num = belteDorEntityDaoImpl.getAnchorPosition();
        if (num != null) {
            AppointmentPatient appointmentPatient = (AppointmentPatient) belteDorEntityDaoImpl.closestItemToPosition(num);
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
    public final Single loadSingle(PagingSource.LoadParams loadParams) {
        return Single.fromCallable(new AnimationLoadTask(0, this, loadParams, (Date) loadParams.getKey()));
    }
}
