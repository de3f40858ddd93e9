/*
 * Wraps one lookup by a long id in a Callable so the read can run off the calling thread. The
 * constructor fixes the kind, the target repository and the id, and call() casts the target to the
 * repository that the kind names and asks that repository's DAO.
 */
package dao.callables;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.measurement.MeasurementRepository;

import session.SessionRepository;

public final class DaoGetCallable implements Callable {
    public final int kind;
    public final Object target;
    public final long id;

    @Override
    public final Object call() {
        // Kind 0 expects a DaoDiaryRepository, 1 a MeasurementRepository, and any other value a
        // SessionRepository. A target that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                DaoDiaryRepository this$0 = (DaoDiaryRepository) this.target;
                long j = this.id;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return this$0.daoSession.mealPlanVersionDao.E(j);
            case 1:
                return ((MeasurementRepository) this.target).database.measurementDao.findByRemoteId(this.id);
            default:
                SessionRepository this$02 = (SessionRepository) this.target;
                long sessionId = this.id;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                return this$02.daoSession.sessionDao.E(sessionId);
        }
    }

    public DaoGetCallable(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.id = j;
    }
}
