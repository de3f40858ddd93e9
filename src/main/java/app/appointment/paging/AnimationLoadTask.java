package app.appointment.paging;







import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;



import androidx.paging.PagingSource;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.identityscope.IdentityScope;

import appointment.Appointment;

import conversation.SelectorFunction;

import appointment.AppointmentPatient;


/**
 * Two unrelated background jobs behind one Callable. Kind 0 loads a page of appointments; the
 * other kind, Lottie's asset load, stands in AnimationLoadTaskLibraryCopies.
 */
public final class AnimationLoadTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AnimationLoadTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default:
                AppointmentQueryCache pagingSource = (AppointmentQueryCache) first;
                PagingSource.LoadParams params = (PagingSource.LoadParams) second;
                Date safeKey = (Date) third;
                pagingSource.getClass();
                // Key placement depends on the load type. Refresh and Append pass safeKey as the
                // first query argument (the appointments after it: the list starts at the key),
                // Append with no limit; Prepend as the second (the appointments before it).
                Date beforeKey = params instanceof PagingSource.LoadParams.Prepend ? safeKey : null;
                Date afterKey = params instanceof PagingSource.LoadParams.Refresh || params instanceof PagingSource.LoadParams.Append ? safeKey : null;
                Integer limit = params instanceof PagingSource.LoadParams.Append ? null : Integer.valueOf(params.getLoadSize());
                MivemexDatabase database = pagingSource.container;
                // peek runs before map, so each raw row gets the database while it is still an
                // Appointment. After mapping, the DAO's identity scope keeps each item under its key
                // (R8 had merged this step into MealPlanCleanupConsumer as its kind 1).
                List items = (List) database.appointmentDao.listUpcoming(afterKey, beforeKey, limit).stream().peek(new ConfigApplier(pagingSource)).map(new SelectorFunction(3)).peek(item -> {
                    Appointment appointment = ((AppointmentPatient) item).appointment;
                    IdentityScope identityCache = pagingSource.container.appointmentProvider.getIdentityScope();
                    if (identityCache != null) {
                        identityCache.put(appointment.recordId, appointment);
                    }
                }).collect(Collectors.toList());
                // A refreshed page has a previous page while appointments lie before its key, which
                // Prepend then loads; a prepended page starts at the first one.
                Date itemsBefore = params instanceof PagingSource.LoadParams.Refresh && safeKey != null
                        && !database.appointmentDao.listUpcoming(null, safeKey, 1).isEmpty() ? safeKey : null;
                // The next key is null for an empty page.
                Object itemsAfter = items.isEmpty() ? null : ((AppointmentPatient) items.get(items.size() - 1)).appointment.beginDate;
                return new PagingSource.LoadResult.Page(items, itemsBefore, itemsAfter);
        }
    }
}
