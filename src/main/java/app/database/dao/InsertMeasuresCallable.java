package app.database.dao;

import app.data.entity.RecipeEntity;
import java.util.concurrent.Callable;

/**
 * Writes RecipeEntity items through the owner's recipeUpserter, not through an insertion adapter.
 */
public final class InsertMeasuresCallable implements Callable {

    public final RecipeDao2 owner;

    public final RecipeEntity[] items;

    public InsertMeasuresCallable(RecipeDao2 recipeDao2, RecipeEntity[] recipeEntityArr) {
        this.owner = recipeDao2;
        this.items = recipeEntityArr;
    }

    @Override
    public final Object call() {
        // p() runs only if recipeUpserter returns without throwing. k() runs in every case once
        // c() has returned.
        RecipeDao2 roomDao_Impl = this.owner;
        u2.u_2 roomDatabase = roomDao_Impl.database;
        u2.u_2 roomDatabase2 = roomDao_Impl.database;

        roomDatabase.c();
        try {
            roomDao_Impl.recipeUpserter.b(this.items);
            roomDatabase2.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.k();
        }
    }
}
