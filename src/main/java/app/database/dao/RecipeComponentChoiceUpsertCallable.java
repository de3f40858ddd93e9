/*
 * Upserts an array of recipe component choices through the DAO's recipeComponentChoiceAdapter
 * inside one transaction, for use with CoroutinesRoom.execute.
 */
package app.database.dao;

import app.data.entity.RecipeComponentChoiceEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public class RecipeComponentChoiceUpsertCallable implements Callable<Unit> {
    public final RecipeComponentChoiceDaoImpl dao;
    public final RecipeComponentChoiceEntity[] entities;

    public RecipeComponentChoiceUpsertCallable(RecipeComponentChoiceDaoImpl dao, RecipeComponentChoiceEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.recipeComponentChoiceAdapter.upsert(entities);
            // Marks success only after every entity was written. An exception skips this line, and
            // endTransaction then rolls back every row of the array.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
