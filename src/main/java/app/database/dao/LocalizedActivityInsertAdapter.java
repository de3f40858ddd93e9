/*
 * Supplies the INSERT statement and its parameter binding for one localized physical activity row,
 * and serves as the insert half of the DAO's upsertion adapter.
 */
package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;

public final class LocalizedActivityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public LocalizedActivityInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `LOCALIZED_PHYSICAL_ACTIVITIES` (`physical_activity_id`,`code`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        LocalizedPhysicalActivityEntity entity = (LocalizedPhysicalActivityEntity) item;
        // Values are bound in the column order of the INSERT: physical_activity_id, code, then
        // name.
        statement.bindLong(1, entity.getPhysicalActivityId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
    }
}
