/*
 * Runs the upsert of a food array for FoodDaoImpl.insertAll inside one transaction on the owner's
 * database. setTransactionSuccessful is reached only after every item is written, so
 * endTransaction in finally commits the batch, or rolls all of it back if any upsert threw.
 */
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
        androidx.room.RoomDatabase roomDatabase = foodDaoImpl.database;
        androidx.room.RoomDatabase roomDatabase2 = foodDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            foodDaoImpl.insertionAdapter.upsert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
