/*
 * Upserts an array of meal entities in one database transaction when run as a Callable. It uses
 * the database and the adapter held by the given MealDaoImpl, and it commits only if upsert
 * returns without throwing.
 */
package app.database.dao;

import app.data.entity.MealEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class MealInsertTask implements Callable<Unit> {
    public final MealEntity[] items;
    public final MealDaoImpl dao;

    public MealInsertTask(MealDaoImpl mealDaoImpl, MealEntity[] items) {
        this.dao = mealDaoImpl;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfMealEntity.upsert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs even when upsert throws; in that case setTransactionSuccessful
            // was never reached, so the transaction rolls back.
            this.dao.__db.endTransaction();
        }
    }
}
