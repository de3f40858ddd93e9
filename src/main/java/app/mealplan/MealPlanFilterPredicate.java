package app.mealplan;

import app.meal2.BelteDor;
import app.schedule.model.ScheduledWeekdayEntity;
import co.torravel.mivemex.mealplan.network.MealPlanParser;
import co.torravel.mivemex.mealplanversionweekday.MealPlanVersionWeekdayDao;

import java.util.function.Predicate;

/**
 * Predicate that keeps meal components missing from the parser (kind 0) or weekdays
 * that are not stored yet for their meal plan version (other kinds)
 */
public final class MealPlanFilterPredicate implements Predicate {
    /**
     * kind picks both the target type and the element type: 0 means a MealPlanParser tested
     * against BelteDor elements, and any other value means a MealPlanVersionWeekdayDao tested
     * against ScheduledWeekdayEntity elements. A mismatched pair throws ClassCastException on the
     * first test.
     */
    public final int kind;
    public final Object target;

    public MealPlanFilterPredicate(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final boolean test(Object object) {
        int kind = this.kind;
        boolean missing = true;
        switch (kind) {
            case 0:
                return !((MealPlanParser) this.target).getMealComponents().contains((BelteDor) object);
            default:
                MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao = (MealPlanVersionWeekdayDao) this.target;
                ScheduledWeekdayEntity scheduledWeekdayEntity = (ScheduledWeekdayEntity) object;
                // sortOrder carries the meal plan version id here. ContainsPredicate kind 1 relies
                // on the same field.
                long mealPlanVersionId = scheduledWeekdayEntity.sortOrder;
                Integer weekdayId = scheduledWeekdayEntity.weekday.code;
                // The query is built and run while holding the dao's monitor, so it is serialised
                // with other code that synchronises on the same dao.
                synchronized (mealPlanVersionWeekdayDao) {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(mealPlanVersionWeekdayDao);
                    org.greenrobot.greendao.query.WhereCondition versionCondition = MealPlanVersionWeekdayDao.Properties.MealPlanVersionId.eq(mealPlanVersionId);
                    org.greenrobot.greendao.query.WhereCondition[] otherConditions = {MealPlanVersionWeekdayDao.Properties.WeekdayId.eq(weekdayId)};
                    queryBuilder.where(versionCondition, otherConditions);
                    ScheduledWeekdayEntity storedWeekday = (ScheduledWeekdayEntity) queryBuilder.build().unique();
                    // Any stored row for this version and weekday pair means the weekday is not
                    // missing.
                    if (storedWeekday != null) {
                        missing = false;
                    }
                }
                return missing;
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.or(predicate);
    }
}
