/*
 * Supplies the UPDATE statement and its binding for a localized physical activity row; the
 * upsertion adapter uses it when an insert of the same row conflicts.
 */
package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;

public final class LocalizedActivityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public LocalizedActivityUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `LOCALIZED_PHYSICAL_ACTIVITIES` SET `physical_activity_id` = ?,`code` = ?,`name` = ? WHERE `physical_activity_id` = ? AND `code` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        LocalizedPhysicalActivityEntity entity = (LocalizedPhysicalActivityEntity) item;
        statement.bindLong(1, entity.getPhysicalActivityId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        // Parameters 4 and 5 bind the WHERE key from the same entity. The row is found by
        // physical_activity_id and code, which are rewritten with their own values, so in effect
        // only name changes.
        statement.bindLong(4, entity.getPhysicalActivityId());
        statement.bindString(5, entity.getCode());
    }
}
