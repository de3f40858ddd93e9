/*
 * Builds the INSERT for PHYSICAL_ACTIVITY_COMPONENT_CHOICES and binds one
 * PhysicalActivityComponentChoiceEntity into its seven slots, as the insert half of the upsertion
 * adapter in PhysicalActivityChoiceDao.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityComponentChoiceEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class PhysicalActivityChoiceInsertAdapter extends EntityInsertionAdapter {
    public PhysicalActivityChoiceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`id`,`physical_activity_component_id`,`physical_activity_id`,`choice`,`duration`,`times_a_week`,`category_code`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        PhysicalActivityComponentChoiceEntity physicalActivityComponentChoiceEntity = (PhysicalActivityComponentChoiceEntity) item;
        // Slot order must match the column list in createQuery; reordering one without the other
        // stores values under the wrong column.
        statement.bindLong(1, physicalActivityComponentChoiceEntity.getId());
        statement.bindLong(2, physicalActivityComponentChoiceEntity.getPhysicalActivityComponentId());
        statement.bindLong(3, physicalActivityComponentChoiceEntity.getPhysicalActivityId());
        statement.bindString(4, physicalActivityComponentChoiceEntity.getChoice());
        // The value of getDurationInSeconds is stored in the duration column, and getTimesAWeek in
        // times_a_week.
        statement.bindLong(5, physicalActivityComponentChoiceEntity.getDurationInSeconds());
        statement.bindLong(6, physicalActivityComponentChoiceEntity.getTimesAWeek());
        statement.bindString(7, physicalActivityComponentChoiceEntity.getCategoryCode());
    }
}
