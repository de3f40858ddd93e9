/*
 * Removes everything stored under one meal plan version: its weekday rows, then each meal's
 * components together with their choices, then the meal rows. Only kind 0 does work; for any other
 * kind accept returns without touching the target.
 */
package app.mealplan;

import app.database2.MivemexDatabase;
import app.mealplan2.MealPlanVersionEntity;
import app.meal.Meal;
import app.schedule.model.ScheduledWeekdayEntity;


import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer for deleting the weekdays and meals of a meal plan version (kind 0)
 * or for caching an appointment in its dao (other kinds)
 */
public final class MealPlanCleanupConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public MealPlanCleanupConsumer(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) object;
                MealPlanVersionEntity mealPlanVersionEntity = (MealPlanVersionEntity) obj;
                mealPlanSyncContext.getClass();
                List<ScheduledWeekdayEntity> weekdays2 = mealPlanVersionEntity.getWeekdays2();
                MivemexDatabase cache = mealPlanSyncContext.cache;
                // The weekday rows are deleted on their own, apart from the meal chain below.
                cache.mealPlanVersionWeekdayDao.deleteInTx(weekdays2);
                List<Meal> recipes = mealPlanVersionEntity.getRecipes();
                // MealsDeleteConsumer clears each meal's components and their choices before the
                // meal rows go, so no component is left under a deleted meal.
                recipes.forEach(new MealsDeleteConsumer(mealPlanSyncContext, 0));
                cache.mealDao.deleteInTx(recipes);
                break;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
        }
        return Consumer.super.andThen(consumer);
    }
}
