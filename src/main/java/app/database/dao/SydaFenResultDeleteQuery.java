/*
 * Supplies the DELETE that removes each professional_search_results row no
 * PROFESSIONAL_SEARCH_QUERY_KEYS row references, found by a LEFT JOIN whose key side is NULL; with
 * results 1, 2, 3 and keys on 1 and 3, only 2 goes.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SydaFenResultDeleteQuery extends SharedSQLiteStatement {
    public SydaFenResultDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n            DELETE FROM professional_search_results\n            WHERE id IN (\n                SELECT psr.id \n                FROM professional_search_results psr\n                LEFT JOIN PROFESSIONAL_SEARCH_QUERY_KEYS psqk ON psr.id = psqk.professional_search_result_id\n                WHERE psqk.professional_search_result_id IS NULL\n            )\n        ";
    }
}
