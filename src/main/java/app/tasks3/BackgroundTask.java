/*
 * Bundles three background jobs behind one Callable. The first tells local listeners that
 * conversations changed. The second loads goals whose compliance date is null, sorted by deadline.
 * The third schedules a daily worker for professional appointment notifications. call() returns
 * Unit.INSTANCE for the broadcast, the goal list for the query, or the result of enqueueing the
 * periodic work.
 */
package app.tasks3;

import app.mivemex.jobs.GoalSource;
import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase;
import app.systemevents.BroadcastHelper;
import app.scheduling.SyncScheduler;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Runs one of three unrelated jobs chosen by variant, and target's required type depends on that
 * variant. Any variant other than 0 and 1 treats target as a
 * ScheduleProfessionalAppointmentNotificationsUseCase, and a mismatched pair fails with
 * ClassCastException at the cast.
 */
public final class BackgroundTask implements Callable {
    public final int variant;
    public final Object target;

    public BackgroundTask(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                SyncPatientConversationsWorker worker = (SyncPatientConversationsWorker) target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // Uses the worker's application context, not the worker itself, to send the
                // conversations.update broadcast.
                BroadcastHelper.sendLocalBroadcast(worker.getApplicationContext(), 1, "conversations.update");
                return Unit.INSTANCE;
            case 1:
                GoalDao goalDao = ((GoalSource) target).daoSession.goalDao;
                goalDao.getClass();
                // A fresh query is built on each call, so the results reflect the current rows.
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(goalDao);
                WhereCondition condition = GoalDao.Properties.ComplianceDate.isNull();
                // No conditions beyond the null compliance date.
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                // Ascending by deadline puts the earliest deadline first; for example, deadlines
                // in 3 and in 10 days come back in that order.
                queryBuilder.orderAsc(GoalDao.Properties.Deadline);
                // Runs the query immediately and returns the loaded list, which may be empty.
                return queryBuilder.list();
            default:
                ScheduleProfessionalAppointmentNotificationsUseCase scheduleProfessionalAppointmentNotificationsUseCase = (ScheduleProfessionalAppointmentNotificationsUseCase) target;
                Intrinsics.checkNotNullParameter(scheduleProfessionalAppointmentNotificationsUseCase, "this$0");
                ((SyncScheduler) scheduleProfessionalAppointmentNotificationsUseCase.getSessionManager$mivemex()).getClass();
                // Repeats every day, and the first run waits one day, so nothing runs right after
                // scheduling.
                PeriodicWorkRequest.Builder periodicBuilder = new PeriodicWorkRequest.Builder(ScheduleProfessionalAppointmentNotificationsWorker.class, 1L, TimeUnit.DAYS).setInitialDelay(1L, TimeUnit.DAYS);
                // Tags let this work be looked up or cancelled by tag through WorkManager.
                periodicBuilder.addTag("AccountWorker");
                periodicBuilder.addTag("ProfessionalWorker");
                // A unique name with REPLACE means enqueueing again under this name replaces the
                // existing schedule, so repeated calls keep a single periodic job instead of
                // stacking copies.
                return scheduleProfessionalAppointmentNotificationsUseCase.getWorkScheduler$mivemex().enqueueUniquePeriodicWork("ScheduleProfessionalAppointmentNotificationsWorker", ExistingPeriodicWorkPolicy.REPLACE, periodicBuilder.build());
        }
    }
}
