package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;
import types.Unit;

import java.util.concurrent.Callable;

/**
 * Inserts the given localized physical activity entities through the DAO's insertion adapter
 * inside one transaction. A failure on any element rolls back all of them.
 */
public final class DeleteGoalTypesCallable implements Callable<Unit> {
    public final LocalizedActivityDao dao;
    public final LocalizedPhysicalActivityEntity[] goalTypes;

    public DeleteGoalTypesCallable(LocalizedActivityDao localizedActivityDao, LocalizedPhysicalActivityEntity[] localizedPhysicalActivityEntityArr) {
        this.dao = localizedActivityDao;
        this.goalTypes = localizedPhysicalActivityEntityArr;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfLocalizedPhysicalActivityEntity.insert(this.goalTypes);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
