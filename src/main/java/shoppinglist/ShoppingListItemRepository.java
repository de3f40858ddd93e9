/*
 * Local and remote operations on shopping list items, sharing one DAO bundle, the item service and
 * a SQLiteDatabase used for explicit transactions. wrapItemCompletion turns a completion response
 * into a parsed result on fixed schedulers. handleItemError uses isNetworkError and
 * isNotFoundError to decide whether a failed item call is absorbed by writing the item locally.
 * saveItemLocally merges a fetched item into its stored row. The helper functions in this package
 * reach back into these public fields and methods.
 */
package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import app.data.model2.ShoppingListItem;
import app.database2.MivemexDatabase;
import app.privavex.MealPredicate;
import app.shared.BaseRecord;
import app.ui.ResolveTitleContinuation;
import app.util.ErrorMatcher;

import co.torravel.mivemex.shoppinglist.ShoppingListItemDao;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemService;
import co.torravel.mivemex.util.restclient.RetrofitException;

import io.reactivex.rxjava3.exceptions.CompositeException;

import privavex.mapping.ResultErrorMapper;


import java.io.IOException;

public final class ShoppingListItemRepository implements ItemRepository {
  public final MivemexDatabase database;
  public final ShoppingListItemService service;
  public final SQLiteDatabase sqliteDatabase;

  public ShoppingListItemRepository(ShoppingListItemService service,
      MivemexDatabase database, SQLiteDatabase sqliteDatabase) {
    this.service = service;
    this.database = database;
    this.sqliteDatabase = sqliteDatabase;
  }

  /**
   * ResultErrorMapper kind 3 and the kind 0 parse step run on the computation scheduler.
   * ResolveTitleContinuation kind 3 then runs on the single scheduler, so it and later steps run
   * serially on one thread.
   */
  public final io.reactivex.rxjava3.core.Single wrapItemCompletion(io.reactivex.rxjava3.core.Single response, long shoppingListId) {
    io.reactivex.rxjava3.core.Single observed = response.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
    ResultErrorMapper itemMapper = new ResultErrorMapper(3);
    io.reactivex.rxjava3.core.Single mapped = observed.map(itemMapper);
    ShoppingListItemParseOrRecover parseFunction = new ShoppingListItemParseOrRecover(this, 0, shoppingListId);
    io.reactivex.rxjava3.core.Single parsed = mapped.map(parseFunction).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
    ResolveTitleContinuation dispatcher = new ResolveTitleContinuation(this, 3);
    return parsed.map(dispatcher);
  }

  // Stores the item, reusing the local id of an already stored copy.
  public final void saveItemLocally(ShoppingListItem fetchedItem) {
    ShoppingListItemDao dao = database.shoppingListItemDao;
    // Copying the stored recordId makes insertOrReplaceInTx overwrite that row instead of adding a
    // second one.
    BaseRecord existingItem = dao.findExisting(fetchedItem);
    if (existingItem != null) {
      fetchedItem.recordId = existingItem.recordId;
    }
    dao.insertOrReplaceInTx(new ShoppingListItem[]{fetchedItem});
  }

  /**
   * Only network and 404 errors are absorbed; any other error goes to Single.error unchanged. An error
   * that counts as both takes the network branch.
   */
  public final io.reactivex.rxjava3.core.Single<ShoppingListItem> handleItemError(ShoppingListItem fetchedItem,
      Throwable error, boolean withAnalytics) {
    // Both checks run before branching; for example, a CompositeException holding both an
    // IOException and a 404 is absorbed as a network error.
    boolean isNetworkError = isNetworkError(error);
    boolean isNotFoundError = isNotFoundError(error);

    if (!isNetworkError && !isNotFoundError) {
      return io.reactivex.rxjava3.core.Single.error(error);
    }

    // All three write paths share this transaction; if a DAO call throws, endTransaction rolls
    // back and the exception leaves the method instead of being returned as Single.error.
    sqliteDatabase.beginTransaction();
    try {
      // With analytics the item is marked purchased and upserted; without, it is only unchecked
      // and updated in place.
      if (isNetworkError && withAnalytics) {
        fetchedItem.purchased = true;
        fetchedItem.checked = false;
        database.shoppingListItemDao.upsert(fetchedItem);
      } else if (isNetworkError) {
        fetchedItem.checked = false;
        database.shoppingListItemDao.updateInTx(new ShoppingListItem[]{fetchedItem});
      } else {
        // Only a 404 reaches here, and the item is merged into local storage inside this same
        // transaction.
        saveItemLocally(fetchedItem);
      }
      sqliteDatabase.setTransactionSuccessful();
    } finally {
      sqliteDatabase.endTransaction();
    }
    return io.reactivex.rxjava3.core.Single.just(fetchedItem);
  }

  public final boolean isNetworkError(Throwable error) {
    // True for any IOException, a RetrofitException of kind NETWORK, or a CompositeException in
    // which MealPredicate kind 3 accepts some inner exception; an empty composite gives false.
    return (((error instanceof IOException)
        || (error instanceof RetrofitException
        && ((RetrofitException) error).kind == RetrofitException.Kind.NETWORK))
        || ((error instanceof CompositeException)
        && ((CompositeException) error).getExceptions().stream()
        .anyMatch(new MealPredicate(this, 3))));
  }

  public final boolean isNotFoundError(final Throwable error) {
    // The response code is read only after the kind check confirms an HTTP error; for a composite,
    // ErrorMatcher kind 1 must accept at least one inner exception.
    return ((error instanceof RetrofitException && ((RetrofitException) error).kind
        == RetrofitException.Kind.HTTP
        && ((RetrofitException) error).response.code() == 404))
        || ((error instanceof CompositeException) && ((CompositeException) error).getExceptions().stream()
        .anyMatch(new ErrorMatcher(this, 1)));
  }
}
