/*
 * Runs one of three database jobs as a Callable, and call() dispatches on kind. Kind 0 finds the
 * meal plan version scheduled for a date, kind 2 finds the water intake goal in force on a date,
 * and every other kind stores a water intake log. The receiver supplies the DAO session or the
 * syncer, and the argument carries the date or the entity. The goal query is built while holding
 * the goal DAO's monitor, and it runs after the lock is released.
 */
package dao.callables;

import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.mealplanversion.MealPlanVersionDao;
import co.torravel.mivemex.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoalDao;

import privavex.PrivaVexRepository;

import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;



import app.mealplan.entity.MealPlanDetails;

import app.mealplan2.MealPlanVersionEntity;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import sql.DateUtils;

import app.lambdas.LocalDateUtils;

import waterintake.WaterIntakeLogSyncer;

import app.waterintake3.WaterIntakeLogEntity;

import app.schedule.model.ScheduledWeekdayEntity;

/**
 * The kind field picks the work: 0 meal plan version for a date, 1 measurement of a type, 2 active
 * water goal, other values save a water log. Receiver and argument types must match the kind, or
 * the casts throw. (The remote config write that R8 had merged in stands in
 * QueryCallableLibraryCopies.)
 */
public final class QueryCallable implements Callable {

    public final int kind;
    /**
     * DaoDiaryRepository for kind 0, PrivaVexRepository for kind 2, WaterIntakeLogSyncer for every
     * other kind.
     */
    public final Object receiver;
    /**
     * A LocalDate for kinds 0 and 2, and a WaterIntakeLogEntity for every other kind.
     */
    public final Object argument;

    // Latest goal whose range contains the date; a goal without an end date stays open.
    private final WaterIntakeGoal findActiveGoal() {
        PrivaVexRepository privaVexQuery = (PrivaVexRepository) this.receiver;
        LocalDate localDate2 = (LocalDate) this.argument;
        WaterIntakeGoalDao waterIntakeGoalDao = privaVexQuery.daoSession.waterIntakeGoalDao;
        Query query;
        // Only building the query happens inside the DAO's monitor; unique() runs on the finished
        // Query after the block.
        synchronized (waterIntakeGoalDao) {
            QueryBuilder queryBuilder3 = QueryBuilder.internalCreate(waterIntakeGoalDao);
            Locale locale2 = Locale.ROOT;
            // The column goes through DateUtils.toSqliteDate and is compared as text against the
            // formatted date in single quotes, so both sides must share one date format for <= and
            // >= to order correctly.
            String startCondition = DateUtils.toSqliteDate(WaterIntakeGoalDao.Properties.StartDate.columnName) + " <= '" + LocalDateUtils.formatDate(localDate2) + "'";
            queryBuilder3.where(new WhereCondition.StringCondition(startCondition));
            org.greenrobot.greendao.Property endDate = WaterIntakeGoalDao.Properties.EndDate;
            String endCondition = DateUtils.toSqliteDate(endDate.columnName) + " >= '" + LocalDateUtils.formatDate(localDate2) + "'";
            WhereCondition.StringCondition endDateCondition = new WhereCondition.StringCondition(endCondition);
            WhereCondition endDateMissing = endDate.isNull();
            WhereCondition[] whereConditionArr = new WhereCondition[0];
            // The or joins the end-date bound with an IS NULL test, and the empty array only fills
            // the varargs slot.
            queryBuilder3.where(queryBuilder3.or(endDateCondition, endDateMissing, whereConditionArr));
            // With the newest UpdatedAt first and a limit of 1, the most recently updated goal
            // wins when several goals cover the date; with no match, unique() gives null.
            queryBuilder3.orderDesc(WaterIntakeGoalDao.Properties.UpdatedAt);
            queryBuilder3.limit(1);
            query = queryBuilder3.build();
        }
        return (WaterIntakeGoal) query.unique();
    }

    @Override
    public final Object call() throws IOException {
        Integer limit = 1;
        switch (this.kind) {
            // Joins each version to its plan and to its weekday rows. It keeps non-draft plans
            // that began on or before the date and that list the date's weekday, and returns the
            // version whose plan began latest.
            case 0: {
                DaoDiaryRepository this$0 = (DaoDiaryRepository) this.receiver;
                LocalDate localDate = (LocalDate) this.argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(localDate, "$localDate");
                MealPlanVersionDao mealPlanVersionDao = this$0.daoSession.mealPlanVersionDao;
                // getClass() serves as a null check: a null DAO throws NullPointerException here
                // rather than inside the builder.
                mealPlanVersionDao.getClass();
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(mealPlanVersionDao);
                org.greenrobot.greendao.Property mealPlanId = MealPlanDao.Properties.Id;
                Join join = queryBuilder.join(MealPlanVersionDao.Properties.MealPlanId, MealPlanDetails.class, mealPlanId);
                Locale locale = Locale.ROOT;
                org.greenrobot.greendao.Property columnProperty = MealPlanDao.Properties.BeginDate;
                String beginCondition = DateUtils.toSqliteDate(columnProperty.columnName) + " <= '" + LocalDateUtils.formatDate(localDate) + "'";
                WhereCondition.StringCondition beginDateCondition = new WhereCondition.StringCondition(beginCondition);
                WhereCondition[] whereConditionArr = new WhereCondition[0];
                join.where(beginDateCondition, whereConditionArr);
                join.where(MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE));
                Join weekdayJoin = queryBuilder.join(MealPlanVersionDao.Properties.Id, ScheduledWeekdayEntity.class,
                        MealPlanVersionWeekdayDao.Properties.MealPlanVersionId);
                org.greenrobot.greendao.Property weekdayId = MealPlanVersionWeekdayDao.Properties.WeekdayId;
                // For example, a Wednesday has getValue() 3, so 3 % 7 + 1 = 4; Sunday's 7 becomes
                // 0 + 1 = 1.
                DayOfWeek dayOfWeek = localDate.getDayOfWeek();
                Intrinsics.checkNotNullParameter(dayOfWeek, "<this>");
                // Monday = 1 ... Sunday = 7 becomes Sunday = 1 ... Saturday = 7
                weekdayJoin.where(weekdayId.eq(dayOfWeek.getValue() % 7 + 1));
                // The sort keys are columns of the joined plan table, so they are written as raw
                // SQL qualified with that join's alias. The latest begin date comes first, and the
                // highest plan id breaks ties.
                String tablePrefix = join.getTablePrefix();
                String beginDateOrder = tablePrefix + "." + columnProperty.columnName + " DESC";
                queryBuilder.orderRaw(beginDateOrder);
                String idOrder = tablePrefix + "." + mealPlanId.columnName + " DESC";
                queryBuilder.orderRaw(idOrder);
                // distinct() drops duplicate version rows the joins can produce. Together with the
                // limit of 1, unique() sees at most one row and gives null when no plan fits.
                queryBuilder.distinct();
                queryBuilder.limit(limit);
                return (MealPlanVersionEntity) queryBuilder.unique();
            }
            case 2:
                return findActiveGoal();
            // Reached for kind 1 as well as for every kind other than 0 and 2.
            default: {
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.receiver;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) this.argument;
                waterIntakeLogSyncer.getClass();
                // A missing uuid gets a fresh random one, while an existing uuid is kept. The same
                // entity is changed in place and returned, so the caller sees the uuid and the
                // cleared synced flag.
                if (waterIntakeLogEntity.uuid == null) {
                    waterIntakeLogEntity.uuid = UUID.randomUUID().toString();
                }
                waterIntakeLogEntity.synced = false;
                // insertOrReplace overwrites a row with the same primary key, so saving an entity
                // already stored updates it; the call runs in its own transaction.
                waterIntakeLogSyncer.dao.insertOrReplaceInTx(new WaterIntakeLogEntity[]{waterIntakeLogEntity});
                return waterIntakeLogEntity;
            }
        }
    }

    /**
     * The argument order is kind, receiver, argument, unlike the (target, kind, id) order of the
     * other callables in this package.
     */
    public QueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
