/*
 * Holds one reusable DELETE that empties the country table; SQLite matches the lowercase table
 * name case-insensitively.
 */
package app.database.dao;

public final class DeleteAllCountriesQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM professional_available_countries";
    }

    public DeleteAllCountriesQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
