/*
 * Binds one RecipeEntity into an UPDATE that rewrites every recipe column of the row with the same
 * id. RecipeDaoImpl pairs it with RecipeInsertAdapter, so it runs when an insert for that id has
 * already hit a conflict.
 */
package app.database.dao;

import app.data.entity.RecipeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class RecipeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public RecipeUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Twelve arguments: the eleven SET values, then the id again for the WHERE clause. id is
        // rewritten to the value it already has, and an id with no matching row updates nothing.
        return "UPDATE `RECIPES` SET `id` = ?,`name` = ?,`description` = ?,`image_url` = ?,`preparation_time` = ?,`yield` = ?,`yield_unit_of_measure_id` = ?,`total_time` = ?,`portion` = ?,`portion_name` = ?,`common_measure_grams` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        RecipeEntity recipeEntity = (RecipeEntity) obj;
        // Positions 1 to 11 mirror RecipeInsertAdapter.bind, so the two must change together with
        // their column lists. Null wrappers become bindNull here too.
        supportStatement.bindLong(1, recipeEntity.getId());
        supportStatement.bindString(2, recipeEntity.getName());
        if (recipeEntity.getDescription() == null) {
            supportStatement.bindNull(3);
        } else {
            supportStatement.bindString(3, recipeEntity.getDescription());
        }
        if (recipeEntity.getImageUrl() == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, recipeEntity.getImageUrl());
        }
        if (recipeEntity.getPreparationTime() == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindLong(5, recipeEntity.getPreparationTime().intValue());
        }
        if (recipeEntity.getYield() == null) {
            supportStatement.bindNull(6);
        } else {
            supportStatement.bindDouble(6, recipeEntity.getYield().doubleValue());
        }
        if (recipeEntity.getYieldUnitOfMeasureId() == null) {
            supportStatement.bindNull(7);
        } else {
            supportStatement.bindLong(7, recipeEntity.getYieldUnitOfMeasureId().intValue());
        }
        if (recipeEntity.getTotalTime() == null) {
            supportStatement.bindNull(8);
        } else {
            supportStatement.bindLong(8, recipeEntity.getTotalTime().intValue());
        }
        if (recipeEntity.getPortion() == null) {
            supportStatement.bindNull(9);
        } else {
            supportStatement.bindDouble(9, recipeEntity.getPortion().doubleValue());
        }
        if (recipeEntity.getPortionName() == null) {
            supportStatement.bindNull(10);
        } else {
            supportStatement.bindString(10, recipeEntity.getPortionName());
        }
        // getIxneNoGrams supplies the common_measure_grams column.
        if (recipeEntity.getIxneNoGrams() == null) {
            supportStatement.bindNull(11);
        } else {
            supportStatement.bindDouble(11, recipeEntity.getIxneNoGrams().doubleValue());
        }
        // The 12th argument repeats the id bound first, so the row is found by its current key.
        supportStatement.bindLong(12, recipeEntity.getId());
    }
}
