/*
 * Holds one reusable DELETE that removes every tag row whose professional information id is bound
 * at parameter 1.
 */
package app.database.dao;

public final class SyvaZaTagDeleteQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM professional_information_tags where professional_information_id = ?";
    }

    public SyvaZaTagDeleteQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
