/*
 * Clears one meal's components from storage, deleting each component's choices before the
 * component rows so that no choice is left behind. Only kind 0 acts; other kinds return from
 * accept without effect.
 */
package app.mealplan;

import app.meal.Meal;
import app.meal2.BelteDor;


import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer for deleting the components of a Meal entity (kind 0)
 * or for caching a measurement in its dao (other kinds)
 */
public final class MealsDeleteConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public MealsDeleteConsumer(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Object object2 = this.target;
        switch (kind) {
            case 0:
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) object2;
                Meal meal = (Meal) object;
                mealPlanSyncContext.getClass();
                List<BelteDor> items = meal.getItems();
                // ComponentDeleteConsumer removes each component's choices first. belteDorDao then
                // deletes all of the meal's components in one transaction.
                items.forEach(new ComponentDeleteConsumer(mealPlanSyncContext, 0));
                mealPlanSyncContext.cache.belteDorDao.deleteInTx(items);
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
