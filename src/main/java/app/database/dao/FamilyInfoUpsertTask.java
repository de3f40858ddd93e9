package app.database.dao;

import app.data.entity.FamilyInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FamilyInfoUpsertTask implements Callable {
    public final FamilyInfoDaoImpl dao;
    public final FamilyInfoEntity[] entities;

    public FamilyInfoUpsertTask(FamilyInfoDaoImpl dao, FamilyInfoEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        FamilyInfoDaoImpl familyInfoDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = familyInfoDaoImpl.database;
        androidx.room.RoomDatabase roomDatabase2 = familyInfoDaoImpl.database;
        // beginTransaction() runs before the upsert, setTransactionSuccessful() only after the
        // upsert returns, and endTransaction() always runs in finally. A throwing upsert therefore
        // skips setTransactionSuccessful() but still reaches endTransaction(). Both locals hold the
        // same database field.
        roomDatabase.beginTransaction();
        try {
            familyInfoDaoImpl.upsertAdapter.upsert(this.entities);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
