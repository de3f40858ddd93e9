/*
 * Upserts one array of tag entities within a single transaction; EvmeNiaTagDaoImpl.insertAll
 * creates it and Room's coroutine executor calls it.
 */
package app.database.dao;

import kotlin.Unit;
import app.data.entity.EvmeNiaTagEntity;

import java.util.concurrent.Callable;

public final class EvmeNiaTagInsertTask implements Callable {
    public final EvmeNiaTagDaoImpl dao;
    public final EvmeNiaTagEntity[] entities;

    public EvmeNiaTagInsertTask(EvmeNiaTagDaoImpl dao, EvmeNiaTagEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        this.dao.db.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(this.entities);
            // Reached only if every upsert succeeded; otherwise endTransaction discards all rows
            // written from this array.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
