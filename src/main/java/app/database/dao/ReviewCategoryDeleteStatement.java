/*
 * Provides the parameterized DELETE used by ReviewCategoryDao.deleteById. Its single placeholder
 * takes a professional information id and removes every review category row that carries that id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReviewCategoryDeleteStatement extends SharedSQLiteStatement {
    public ReviewCategoryDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM professional_information_review_categories where professional_information_id = ?";
    }
}
