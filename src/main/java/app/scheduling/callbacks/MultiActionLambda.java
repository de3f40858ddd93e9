package app.scheduling.callbacks;

import androidx.paging.PagingSource;

import app.appointment.paging.AppointmentPageStore;
import app.appointment.paging.AppointmentPagingCache;
import app.appointment.paging.AppointmentQueryCache;

import app.database2.MivemexDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of fifteen unrelated actions chosen by classId. The type of captured must match that
 * case, or the cast throws ClassCastException when invoke runs. Kind 10, the appointments pages'
 * paging source factory, stands here; the other kinds stand in MultiActionLambdaMergedCopies.
 */
public final class MultiActionLambda implements Function0 {

    public final int classId;

    public final Object captured;

    public MultiActionLambda(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object captured = this.captured;
        switch (classId) {
            default:
                {
                    AppointmentPageStore holder = (AppointmentPageStore) captured;
                    int mode = holder.generation;
                    MivemexDatabase repository = holder.container;
                    PagingSource pagingSource;
                    // Mode 0 builds AppointmentQueryCache and mode 1 builds
                    // AppointmentPagingCache. Any other mode throws a RuntimeException that
                    // names the value, for example "Invalid mode: 2".
                    if (mode != 0) {
                        if (mode != 1) {
                            String message = "Invalid mode: " + holder.generation;
                            throw new RuntimeException(message);
                        }
                        pagingSource = new AppointmentPagingCache(repository);
                    } else {
                        pagingSource = new AppointmentQueryCache(repository);
                    }
                    return pagingSource;
                }
        }
    }
}
