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
        this.dao.db.c();
        try {
            this.dao.upsertAdapter.b(this.entities);
            this.dao.db.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.k();
        }
    }
}
