/*
 * Update half of the upsertion pair built in PhysicalActivityComponentDaoImpl, run when inserting
 * a PhysicalActivityComponentEntity conflicts on a unique constraint.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityComponentEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class PhysicalActivityComponentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PhysicalActivityComponentUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PHYSICAL_ACTIVITY_COMPONENTS` SET `id` = ?,`physical_activity_goal_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        PhysicalActivityComponentEntity entity = (PhysicalActivityComponentEntity) item;
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPhysicalActivityGoalId());
        // Slot 3 is the WHERE key; since slot 1 rewrites id to the same value, only
        // physical_activity_goal_id actually changes.
        stmt.bindLong(3, entity.getId());
    }
}
