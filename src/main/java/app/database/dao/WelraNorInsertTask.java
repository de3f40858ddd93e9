/*
 * Upserts one array of nutrition service requests inside a single transaction;
 * WelraNorDaoImpl.insertAll builds it and Room's coroutine executor calls it.
 */
package app.database.dao;

import kotlin.Unit;
import app.data.entity.WelraNorEntity;

import java.util.concurrent.Callable;

public final class WelraNorInsertTask implements Callable {
    public final WelraNorDaoImpl dao;
    public final WelraNorEntity[] entities;

    public WelraNorInsertTask(WelraNorDaoImpl dao, WelraNorEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        this.dao.db.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(this.entities);
            // Skipped when an upsert throws, so endTransaction rolls back every request already
            // written from this array.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
