package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;

public final class LocalizedActivityUpdateAdapter extends u2.g_2 {
    public LocalizedActivityUpdateAdapter(u2.u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Rows are matched on physical_activity_id and code together.
        return "UPDATE `LOCALIZED_PHYSICAL_ACTIVITIES` SET `physical_activity_id` = ?,`code` = ?,`name` = ? WHERE `physical_activity_id` = ? AND `code` = ?";
    }

    @Override
    public final void d(A2.f_2 statement, Object item) {
        LocalizedPhysicalActivityEntity entity = (LocalizedPhysicalActivityEntity) item;
        statement.T(1, entity.physicalActivityId);
        statement.t(2, entity.code);
        statement.t(3, entity.name);
        // Positions 4 and 5 repeat the entity's own key values, so the two key columns keep their
        // values and only name changes.
        statement.T(4, entity.physicalActivityId);
        statement.t(5, entity.code);
    }
}
