/*
 * Error-resume function bound to one item and its repository. It classifies the failure with the
 * repository's isNetworkError and, on the absorbing path, writes through an explicit
 * SQLiteDatabase transaction around the DAO upsert.
 */
package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import app.data.model2.ShoppingListItem;

/**
 * Network errors are absorbed: the item is unchecked and saved in a transaction, then returned.
 * Any other error goes to Single.error unchanged.
 */
public final class ShoppingListItemRecovery implements io.reactivex.rxjava3.functions.Function {
  public final ShoppingListItemRepository repository;
  public final ShoppingListItem item;

  public ShoppingListItemRecovery(ShoppingListItemRepository repository, ShoppingListItem item) {
    this.repository = repository;
    this.item = item;
  }

  @Override
  public final Object apply(Object arg) {
    ShoppingListItem item = this.item;
    Throwable throwable = (Throwable) arg;
    ShoppingListItemRepository repository = this.repository;
    io.reactivex.rxjava3.core.Single result;
    if (repository.isNetworkError(throwable)) {
      SQLiteDatabase sqliteDatabase = repository.sqliteDatabase;
      // endTransaction in finally rolls the upsert back if setTransactionSuccessful was not
      // reached; a DAO exception then escapes apply instead of becoming Single.error.
      sqliteDatabase.beginTransaction();
      try {
        item.checked = false;
        repository.database.shoppingListItemDao.upsert(item);
        sqliteDatabase.setTransactionSuccessful();
      } finally {
        sqliteDatabase.endTransaction();
      }
      // The same mutated instance is emitted, so subscribers see checked already false.
      result = io.reactivex.rxjava3.core.Single.just(item);
    } else {
      result = io.reactivex.rxjava3.core.Single.error(throwable);
    }
    return result;
  }
}
