package app.tasks2;

import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.measurement.MeasurementDao;

import app.mealplan.entity.MealPlanDetails;
import app.measurement.MeasurementRepository;
import app.mealplan.MealPlanSyncContext;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SyncScheduleTask implements Callable {
    public final int kind;
    public final Object owner;

    public SyncScheduleTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        // one is reused both as the stored interval value and as the value assigned to
        // queryBuilder.f.
        Integer one = 1;
        // kind picks the owner type. An owner that does not match its kind makes the cast throw
        // ClassCastException. The merged branch that nothing builds (any kind above 2, which took
        // a SyncComponents and scheduled the professional workers) lies in
        // SyncScheduleTaskMergedCopies.
        switch (kind) {
            case 0: {
                AppointmentNotificationSettingRepository repository = (AppointmentNotificationSettingRepository) owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                AppointmentNotificationSettingDao dao = repository.getDaoSession().appointmentNotificationSettingDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Returns all appointment notification settings ordered by Id ascending.
                queryBuilder.orderAsc(AppointmentNotificationSettingDao.Properties.Id);
                return queryBuilder.list();
            }
            case 1: {
                MealPlanDao dao = ((MealPlanSyncContext) owner).cache.mealPlanDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Filters IsDraft against false and orders by Id descending, then i() yields a
                // single MealPlanDetails.
                WhereCondition notDraft = MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(notDraft, moreConditions);
                queryBuilder.orderDesc(MealPlanDao.Properties.Id);
                queryBuilder.limit(one);
                return (MealPlanDetails) queryBuilder.unique();
            }
            case 2: {
                MeasurementDao dao = ((MeasurementRepository) owner).database.measurementDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Orders by Date descending and adds conditions on IsGoal and IsSync, both against
                // false.
                queryBuilder.orderDesc(MeasurementDao.Properties.Date);
                org.greenrobot.greendao.Property isGoal = MeasurementDao.Properties.IsGoal;
                Boolean no = Boolean.FALSE;
                WhereCondition notGoal = isGoal.eq(no);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(notGoal, moreConditions);
                queryBuilder.where(MeasurementDao.Properties.IsSync.eq(no));
                return queryBuilder.list();
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
