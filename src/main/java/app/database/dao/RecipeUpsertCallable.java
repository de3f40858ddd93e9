package app.database.dao;

import app.data.entity.RecipeEntity;
import java.util.concurrent.Callable;

/**
 * Writes RecipeEntity items through the owner's recipeUpserter, not through an insertion adapter.
 */
public final class RecipeUpsertCallable implements Callable {

    public final RecipeDaoImpl owner;

    public final RecipeEntity[] items;

    public RecipeUpsertCallable(RecipeDaoImpl recipeDao2, RecipeEntity[] recipeEntityArr) {
        this.owner = recipeDao2;
        this.items = recipeEntityArr;
    }

    @Override
    public final Object call() {
        // p() runs only if recipeUpserter returns without throwing. k() runs in every case once
        // c() has returned.
        RecipeDaoImpl roomDao_Impl = this.owner;
        androidx.room.RoomDatabase roomDatabase = roomDao_Impl.database;
        androidx.room.RoomDatabase roomDatabase2 = roomDao_Impl.database;

        roomDatabase.beginTransaction();
        try {
            roomDao_Impl.recipeUpserter.upsert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
