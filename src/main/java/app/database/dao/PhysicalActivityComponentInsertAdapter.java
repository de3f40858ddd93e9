/*
 * Insert half of the upsertion pair built in PhysicalActivityComponentDaoImpl; an insert that
 * conflicts on a unique constraint makes the pair run PhysicalActivityComponentUpdateAdapter
 * instead.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityComponentEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Inserts PHYSICAL_ACTIVITY_COMPONENTS rows from PhysicalActivityComponentEntity entities, storing only the id and the
 * goal id.
 */
public final class PhysicalActivityComponentInsertAdapter extends EntityInsertionAdapter {
    public PhysicalActivityComponentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PHYSICAL_ACTIVITY_COMPONENTS` (`id`,`physical_activity_goal_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        PhysicalActivityComponentEntity measureUnit = (PhysicalActivityComponentEntity) item;
        // Slot order follows the column list in createQuery; changing one without the other stores
        // values in the wrong columns.
        statement.bindLong(1, measureUnit.getId());
        statement.bindLong(2, measureUnit.getPhysicalActivityGoalId());
    }
}
