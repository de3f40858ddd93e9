/*
 * Binds one RecipeEntity into an eleven-column INSERT for the recipes table. Room calls
 * createQuery for the SQL and bind for each entity, and RecipeDaoImpl pairs this adapter with
 * RecipeUpdateAdapter for upserts.
 */
package app.database.dao;

import app.data.entity.RecipeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class RecipeInsertAdapter extends EntityInsertionAdapter {
    public RecipeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // A plain INSERT with no conflict clause, so an existing id raises a constraint error. The
        // upsertion adapter takes that as its cue to run the update instead.
        return "INSERT INTO `RECIPES` (`id`,`name`,`description`,`image_url`,`preparation_time`,`yield`,`yield_unit_of_measure_id`,`total_time`,`portion`,`portion_name`,`common_measure_grams`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        // Argument positions 1 to 11 follow the column list in the query. Reordering either side
        // without the other writes values into the wrong columns.
        RecipeEntity recipeEntity = (RecipeEntity) obj;
        supportStatement.bindLong(1, recipeEntity.getId());
        // id and name have no null branch. Every other field maps a null wrapper to bindNull.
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
        // Integer fields are widened to long for bindLong, and Double fields go through
        // bindDouble.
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
    }
}
