package app.database.dao;

import app.data.entity.PreparationStepEntity;
import java.util.concurrent.Callable;

public final class InsertPreparationStepsCallable implements Callable {
    public final PreparationStepDaoImpl owner;
    public final PreparationStepEntity[] items;

    public InsertPreparationStepsCallable(PreparationStepDaoImpl owner, PreparationStepEntity[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object call() {
        PreparationStepDaoImpl dao = this.owner;
        u2.u_2 database = dao.database;
        u2.u_2 database2 = dao.database;
        database.c();
        try {
            dao.insertionAdapter.insert(items);
            database2.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            database2.k();
        }
    }
}
