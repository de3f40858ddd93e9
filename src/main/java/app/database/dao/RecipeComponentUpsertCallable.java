package app.database.dao;

import app.data.entity.RecipeComponentEntity;
import java.util.concurrent.Callable;

/**
 * Writes all items through the owner's insertAdapter. setTransactionSuccessful() is reached only if
 * that write returns without throwing, and endTransaction() runs either way.
 */
public final class RecipeComponentUpsertCallable implements Callable {
	public final RecipeComponentDaoImpl owner;
	public final RecipeComponentEntity[] items;

	public RecipeComponentUpsertCallable(RecipeComponentDaoImpl owner, RecipeComponentEntity[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final Object call() {
		RecipeComponentDaoImpl dao = this.owner;
		androidx.room.RoomDatabase database = dao.database;
		androidx.room.RoomDatabase database2 = dao.database;
		database.beginTransaction();
		try {
			dao.insertAdapter.upsert(items);
			database2.setTransactionSuccessful();
			return kotlin.Unit.INSTANCE;
		} finally {
			database2.endTransaction();
		}
	}
}
