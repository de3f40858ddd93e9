/*
 * Upserts an array of meal plan entities in one transaction when run as a Callable. It uses the
 * database and the upsertion adapter held by the given MealPlanDaoImpl, and it commits only if
 * upsert returns without throwing.
 */
package app.database.dao;

import app.data.entity.MealPlanEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class MealPlanUpsertTask implements Callable<Unit> {
    public final MealPlanEntity[] items;
    public final MealPlanDaoImpl dao;

    public MealPlanUpsertTask(MealPlanDaoImpl dao, MealPlanEntity[] items) {
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__upsertionAdapterOfMealPlanEntity.upsert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs even when upsert throws, and without setTransactionSuccessful
            // the upsert is rolled back.
            this.dao.__db.endTransaction();
        }
    }
}
