package app.database.dao;

import app.data.entity.RecipeComponentEntity;
import java.util.concurrent.Callable;

/**
 * Writes all items through the owner's insertAdapter. p() is reached only if that write returns
 * without throwing, and k() runs either way.
 */
public final class InsertItemsCallable implements Callable {
	public final IngredientDaoImpl owner;
	public final RecipeComponentEntity[] items;

	public InsertItemsCallable(IngredientDaoImpl owner, RecipeComponentEntity[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final Object call() {
		IngredientDaoImpl dao = this.owner;
		u2.u_2 database = dao.database;
		u2.u_2 database2 = dao.database;
		database.c();
		try {
			dao.insertAdapter.b(items);
			database2.p();
			return kotlin.Unit.INSTANCE;
		} finally {
			database2.k();
		}
	}
}
