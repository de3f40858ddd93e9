/*
 * Builds the UPDATE that the upsertion adapter in PhysicalActivityChoiceDao falls back to when an
 * insert conflicts on a unique constraint, binding all seven columns of one
 * PhysicalActivityComponentChoiceEntity.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityComponentChoiceEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class PhysicalActivityChoiceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PhysicalActivityChoiceUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` SET `id` = ?,`physical_activity_component_id` = ?,`physical_activity_id` = ?,`choice` = ?,`duration` = ?,`times_a_week` = ?,`category_code` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        PhysicalActivityComponentChoiceEntity entity = (PhysicalActivityComponentChoiceEntity) item;
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPhysicalActivityComponentId());
        stmt.bindLong(3, entity.getPhysicalActivityId());
        stmt.bindString(4, entity.getChoice());
        stmt.bindLong(5, entity.getDurationInSeconds());
        stmt.bindLong(6, entity.getTimesAWeek());
        stmt.bindString(7, entity.getCategoryCode());
        // Slot 8 is the WHERE key; because slot 1 sets id to the same value, the matched row keeps
        // its id and only its other six columns change.
        stmt.bindLong(8, entity.getId());
    }
}
