package app.database.dao;

import app.data.entity.MeasureUnit;
import db.support.SupportStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Inserts PHYSICAL_ACTIVITY_COMPONENTS rows from MeasureUnit entities, storing only the id and the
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
    public final void bind(SupportStatement statement, Object item) {
        MeasureUnit measureUnit = (MeasureUnit) item;
        // Indexes must follow the column order in createQuery.
        statement.bindLong(1, measureUnit.id);
        statement.bindLong(2, measureUnit.physicalActivityGoalId);
    }
}
