package app.database.dao;

import app.data.entity.FoodEntity;
import java.util.concurrent.Callable;

public final class InsertFoodsCallable implements Callable {
    public final FoodDaoImpl owner;

    public final FoodEntity[] items;

    public InsertFoodsCallable(FoodDaoImpl foodDaoImpl, FoodEntity[] foodEntityArr) {
        this.owner = foodDaoImpl;
        this.items = foodEntityArr;
    }

    @Override
    public final Object call() {
        FoodDaoImpl foodDaoImpl = this.owner;
        u2.u_2 roomDatabase = foodDaoImpl.database;
        u2.u_2 roomDatabase2 = foodDaoImpl.database;
        roomDatabase.c();
        try {
            foodDaoImpl.insertionAdapter.insert(this.items);
            roomDatabase2.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.k();
        }
    }
}
