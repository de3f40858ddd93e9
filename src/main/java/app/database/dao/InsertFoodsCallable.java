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
            foodDaoImpl.insertionAdapter.b(this.items);
            roomDatabase2.p();
            return Wh.n_2.a;
        } finally {
            roomDatabase2.k();
        }
    }
}
