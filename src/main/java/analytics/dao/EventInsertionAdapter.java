/*
 * Tells Room how to insert one EventEntity into the EVENTS table: createQuery supplies a
 * six-placeholder INSERT OR ABORT statement and bind fills the placeholders in column order, so a
 * row that breaks a constraint aborts the insert instead of replacing an existing row.
 */
package analytics.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.analytics2.EventEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class EventInsertionAdapter extends EntityInsertionAdapter {
    public EventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `EVENTS` (`id`,`name`,`uuid`,`event_date_time`,`user_id`,`always_send`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        EventEntity entity = (EventEntity) o;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.uuid);
        if (entity.eventDateTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.eventDateTime);
        }
        if (entity.userId == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.userId);
        }
        // SQLite has no boolean type, so alwaysSend is bound as 1 for true and 0 for false.
        statement.bindLong(6, entity.alwaysSend ? 1 : 0);
    }
}
