/*
 * Supplies the fixed DELETE that removes every draft meal plan. MealPlanDaoImpl acquires it, runs
 * it in a transaction and then releases it, and it takes no parameters.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MealPlanDeleteDraftsStatement extends SharedSQLiteStatement {
    public MealPlanDeleteDraftsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM meal_plans WHERE is_draft = 1";
    }
}
