/*
 * Upserts an array of recipes through the owning RecipeDaoImpl's recipeUpserter inside one
 * transaction on that DAO's database, returning kotlin.Unit.INSTANCE.
 */
package app.database.dao;

import app.data.entity.RecipeEntity;
import java.util.concurrent.Callable;

public final class RecipeUpsertCallable implements Callable {

    /**
     * Source of both the database and the recipeUpserter that call reads.
     */
    public final RecipeDaoImpl owner;

    /**
     * Kept by reference, so any change made to the array before call runs is what gets written.
     */
    public final RecipeEntity[] items;

    public RecipeUpsertCallable(RecipeDaoImpl owner, RecipeEntity[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object call() {
        // setTransactionSuccessful() runs only if recipeUpserter returns without throwing.
        // endTransaction() runs in every case once beginTransaction() has returned.
        RecipeDaoImpl dao = this.owner;
        androidx.room.RoomDatabase roomDatabase = dao.database;
        androidx.room.RoomDatabase roomDatabase2 = dao.database;

        roomDatabase.beginTransaction();
        try {
            dao.recipeUpserter.upsert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
