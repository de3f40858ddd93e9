package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;

public final class LocalizedActivityInsertAdapter extends u2.h {
    public LocalizedActivityInsertAdapter(u2.u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Bind positions 1 to 3 follow this column list, so any change to the list must also
        // change the binding in d.
        return "INSERT INTO `LOCALIZED_PHYSICAL_ACTIVITIES` (`physical_activity_id`,`code`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final void d(A2.f_2 statement, Object item) {
        LocalizedPhysicalActivityEntity entity = (LocalizedPhysicalActivityEntity) item;
        statement.T(1, entity.physicalActivityId);
        statement.t(2, entity.code);
        statement.t(3, entity.name);
    }
}
