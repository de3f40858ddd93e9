/*
 * Loads rows from local DAOs by kind: one appointment notification setting by key, the belteDorDao
 * rows found by meal id and sorted, one meal plan by key, or one patient by key. queryId is the
 * key or meal id that each query uses, and the result comes back as an untyped Object that the
 * caller must cast for its kind.
 */
package app.tasks2;

import conversation.SortComparator;
import app.data.DaoSessionRepository;
import app.mealplan.entity.MealPlanDetails;
import app.mealplan.MealPlanSyncContext;
import appointment.notification.AppointmentNotificationSetting;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import patient.data.mapping.PatientLocalDataSource;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class DaoQueryTask implements Callable {
    /**
     * Picks the query; the branch note in call gives the owner type each value expects.
     */
    public final int kind;

    public final Object owner;

    public final long queryId;

    public DaoQueryTask(Object owner, int kind, long queryId) {
        this.kind = kind;
        this.owner = owner;
        this.queryId = queryId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        long queryId = this.queryId;
        Object owner = this.owner;
        // kind decides how owner is cast. 0 and 1 are repositories, 2 is a MealPlanSyncContext, and
        // any other value is a PatientLocalDataSource. An owner of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                AppointmentNotificationSettingRepository appointmentNotificationSettingRepository = (AppointmentNotificationSettingRepository) owner;
                Intrinsics.checkNotNullParameter(appointmentNotificationSettingRepository, "this$0");
                // load returns null when no row has that key, so the caller gets null rather than
                // an exception.
                return (AppointmentNotificationSetting) appointmentNotificationSettingRepository.getDaoSession().appointmentNotificationSettingDao.load(queryId);
            case 1:
                DaoSessionRepository daoSessionRepository = (DaoSessionRepository) owner;
                Intrinsics.checkNotNullParameter(daoSessionRepository, "this$0");
                // sortedWith builds a new list using SortComparator(1), leaving the DAO's list as
                // it was returned.
                return CollectionsKt.sortedWith(daoSessionRepository.getDaoSession().belteDorDao.findByMealId(queryId), new SortComparator(1));
            case 2:
                // This branch has no Intrinsics check, so a null owner fails on the field access
                // with NullPointerException.
                return (MealPlanDetails) ((MealPlanSyncContext) owner).cache.mealPlanDao.load(queryId);
            default:
                PatientLocalDataSource patientLocalDataSource = (PatientLocalDataSource) owner;
                Intrinsics.checkNotNullParameter(patientLocalDataSource, "this$0");
                return (PatientEntity) patientLocalDataSource.patientDao.load(Long.valueOf(queryId));
        }
    }
}
