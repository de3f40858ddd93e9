/*
 * Local storage and server sync for whole shopping lists, sharing the DAO bundle, list service, a
 * SQLiteDatabase for explicit transactions and a patient data source. Server responses pass
 * through processShoppingListResponse, which parses them and runs ShoppingListSyncFunction kind 2
 * and ResponseMapper kind 2 on the single scheduler. deleteShoppingList and syncShoppingLists
 * remove local lists, and the three error predicates let callers absorb network, 404 and 422
 * failures. fetchShoppingList builds a list from ShoppingListCallable kind 1 and hands it to
 * ShoppingListSyncMapper.
 */
package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import app.conversation2.ElementMapper;
import app.conversation2.PropertyGetter;
import app.conversation2.ResponseMapper;
import app.conversation2.ResultMapper2;
import app.data.model2.ListEntry;
import app.data.model2.ShoppingListItem;
import app.database2.MivemexDatabase;
import app.privavex.FilterPredicate;
import app.shared.BaseRecord;
import app.functional.SwitchFunction;
import app.mealplan.NotInListPredicate;
import app.mivemex.jobs.ConversionFunction;
import app.patient2.PatientDataSource;
import app.patient2.PatientRepositoryImpl;
import app.patient2.ShoppingListCallable;
import app.systemevents.FilterConsumer;
import app.util.ErrorMatcher;

import co.torravel.mivemex.shoppinglist.ShoppingListDao;
import co.torravel.mivemex.shoppinglist.ShoppingListItemDao;
import co.torravel.mivemex.shoppinglist.network.ShoppingListParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;
import co.torravel.mivemex.shoppinglist.network.ShoppingListService;
import co.torravel.mivemex.util.restclient.RetrofitException;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.stream.Collectors;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public final class ShoppingListRepository implements
    ShoppingListRepositoryContract {
  public final MivemexDatabase database;
  public final PatientDataSource itemSource;
  public final ShoppingListService service;
  public final SQLiteDatabase sqliteDatabase;

  public ShoppingListRepository(ShoppingListService service, MivemexDatabase database, SQLiteDatabase sqliteDatabase, PatientRepositoryImpl itemSource) {
    this.service = service;
    this.database = database;
    this.sqliteDatabase = sqliteDatabase;
    this.itemSource = itemSource;
  }

  /**
   * Network failures become a retryable Failed result instead of an error; every other error goes
   * to Single.error unchanged.
   */
  public static io.reactivex.rxjava3.core.Single recoverFromNetworkError(ShoppingListRepository repository, Throwable error) {
    return repository.isNetworkError(error)
        ? io.reactivex.rxjava3.core.Single.just(new ShoppingListResult.Failed(true))
        : io.reactivex.rxjava3.core.Single.error(error);
  }

  /**
   * The response's list is parsed, saved, and wrapped as Loaded. (ResultMapper2 kind 2 takes the
   * list out of the response and ResponseMapper kind 2 wraps the saved ListEntry, so they run in
   * that order.)
   */
  public static io.reactivex.rxjava3.core.Single processShoppingListResponse(ShoppingListRepository repository, io.reactivex.rxjava3.core.Single response) {
    ResultMapper2 resultMapper = new ResultMapper2(2);
    io.reactivex.rxjava3.core.Single mapped = response.map(resultMapper);
    // Parsing runs on the upstream thread; the switch to the single scheduler comes after it, so
    // the sync step and ResponseMapper run serially on that one thread.
    io.reactivex.rxjava3.core.Single observed = mapped.map(obj -> parseShoppingList((ShoppingListResponse) obj)).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
    ShoppingListSyncFunction syncStep = new ShoppingListSyncFunction(repository, 2);
    io.reactivex.rxjava3.core.Single synced = observed.map(syncStep);
    ResponseMapper responseMapper = new ResponseMapper(2);
    return synced.map(responseMapper);
  }

  /**
   * The copy comes back like a fetched list: it is stored and given as Loaded; a network failure
   * gives a retryable Failed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final io.reactivex.rxjava3.core.Single<ShoppingListResult> duplicateShoppingList(long patientId, long shoppingListId) {
    // onErrorResumeNext catches failures from the request and from parsing or saving alike, but
    // only network failures become Failed(true).
    return processShoppingListResponse(this, service.duplicate(patientId, shoppingListId))
        .onErrorResumeNext(error -> recoverFromNetworkError(this, (Throwable) error));
  }

  /**
   * Each call builds a fresh parser, so no parser is shared between responses.
   */
  public static ShoppingListParser parseShoppingList(ShoppingListResponse response) {
    ShoppingListParser parser = new ShoppingListParser();
    parser.parseShoppingListResponse(response);
    return parser;
  }

  /**
   * Items, the remote key and the list row are deleted by the same id in one transaction; if any
   * delete throws, endTransaction rolls all of them back and the exception propagates.
   */
  public final void deleteShoppingList(long shoppingListId) {
    MivemexDatabase notNullDatabase = database;
    SQLiteDatabase nullableSqliteDatabase = sqliteDatabase;
    nullableSqliteDatabase.beginTransaction();
    try {
      notNullDatabase.shoppingListItemDao.deleteByShoppingListId(shoppingListId);
      notNullDatabase.remoteShoppingListKeyDao.deleteByKeyInTx(new Long[]{shoppingListId});
      notNullDatabase.shoppingListDao.deleteByKeyInTx(new Long[]{shoppingListId});
      nullableSqliteDatabase.setTransactionSuccessful();
    } finally {
      nullableSqliteDatabase.endTransaction();
    }
  }

  public final ListEntry saveShoppingList(ShoppingListParser parser) {
    final ListEntry shoppingList = parser.getShoppingList();
    final List<ShoppingListItem> shoppingListItems = parser.getShoppingListItems();
    MivemexDatabase database = this.database;
    database.shoppingListDao.insertOrReplaceInTx(new ListEntry[]{shoppingList});
    // When the parser gives no item list (null), only the list row is written and stored items are
    // left as they are.
    if (shoppingListItems != null) {
      // FilterConsumer kind 3 is applied to every parsed item before the keys are collected.
      shoppingListItems.forEach(new FilterConsumer(this, 3));
      // PropertyGetter kind 4 yields one value per parsed item; FilterPredicate kind 1 checks the
      // stored items against this key list.
      List remoteItemKeys = (List) shoppingListItems.stream()
          .map(new PropertyGetter(4))
          .collect(Collectors.toList());
      long shoppingListId = shoppingList.recordId;
      ShoppingListItemDao dao = database.shoppingListItemDao;
      // local items of this list that the server no longer returns
      final List deleteItemsList =
          (List) dao.loadByShoppingListId(shoppingListId).stream()
              .filter(new FilterPredicate(remoteItemKeys, 1)).collect(Collectors.toList());
      // deleteInTx runs as a separate DAO call from the insert above, so a failure here leaves the
      // list row already written.
      dao.deleteInTx(deleteItemsList);
    }
    return shoppingList;
  }

  /**
   * True for any IOException, a RetrofitException of kind NETWORK, or a composite in which
   * ErrorMatcher kind 2 accepts some inner exception.
   */
  public final boolean isNetworkError(Throwable error) {
    return (
        (error instanceof IOException)
            || ((error instanceof RetrofitException) && ((RetrofitException) error).kind == RetrofitException.Kind.NETWORK))
        || ((error instanceof CompositeException)
        && ((CompositeException) error).getExceptions().stream().anyMatch(new ErrorMatcher(this, 2)));
  }

  public final boolean isNotFoundError(final Throwable error) {
    // Recurses into composites, so a 404 nested at any depth counts; an empty composite gives
    // false.
    return ((error instanceof RetrofitException && ((RetrofitException) error).kind
        == RetrofitException.Kind.HTTP
        && ((RetrofitException) error).response.code() == 404))
        || ((error instanceof CompositeException) && ((CompositeException) error).getExceptions().stream()
        .anyMatch(inner -> isNotFoundError((Throwable) inner)));
  }

  public final boolean isUnprocessableError(final Throwable error) {
    // Same shape as isNotFoundError but for status 422, including the recursion into composites.
    return ((error instanceof RetrofitException && ((RetrofitException) error).kind
        == RetrofitException.Kind.HTTP
        && ((RetrofitException) error).response.code() == 422))
        || ((error instanceof CompositeException) && ((CompositeException) error).getExceptions().stream()
        .anyMatch(inner -> isUnprocessableError((Throwable) inner)));
  }

  /**
   * Each id goes through ElementMapper kind 5 and then SwitchFunction kind 2 as a flatMap, so one
   * id can yield zero or more elements. ShoppingListItemFilter then keeps some of them, and the
   * survivors are deleted in one DAO call.
   */
  public final void deleteShoppingListItems(List<Long> ids) {
    List shoppingListItems = (List) ids.stream()
        .map(new ElementMapper(this, 5))
        .flatMap(new SwitchFunction(2))
        .filter(new ShoppingListItemFilter())
        .collect(Collectors.toList());
    database.shoppingListItemDao.deleteInTx(shoppingListItems);
  }

  public final void syncShoppingLists(List<ShoppingListResponse> data, boolean isRefreshRequest,
      boolean isLocalDelete) {
    // The upper bound is the largest CreatedAtToEpochMillis value and the lower bound the smallest
    // ShoppingListCreatedAtMillis value. Empty data makes orElseThrow throw what
    // NoSuchElementSupplier supplies, so callers must pass at least one response.
    long maxUpdatedAt = data.stream()
        .mapToLong(new CreatedAtToEpochMillis())
        .max()
        .orElseThrow(new NoSuchElementSupplier());

    long minUpdatedAt = data.stream()
        .mapToLong(new ShoppingListCreatedAtMillis())
        .min()
        .orElseThrow(new NoSuchElementSupplier());

    final List dataRemoteIdList = (List) data.stream()
        .map(new ConversionFunction(5))
        .collect(Collectors.toList());

    MivemexDatabase database = this.database;
    ShoppingListDao dao = database.shoppingListDao;
    // isLocalDelete drops the lower bound and isRefreshRequest drops the upper one. Example: with
    // both false and data created between t1 and t5, only local lists created in [t1, t5] can be
    // deleted; with both true, every stored list is a candidate.
    Date lowerBound = isLocalDelete ? null : new Date(minUpdatedAt);
    Date upperBound = isRefreshRequest ? null : new Date(maxUpdatedAt);
    // Each where call below adds a CreatedAt condition, and greenDAO joins them with AND; with no
    // bounds the query returns every list.
    org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(dao);
    if (lowerBound != null) {
      queryBuilder.where(ShoppingListDao.Properties.CreatedAt.ge(lowerBound));
    }
    if (upperBound != null) {
      queryBuilder.where(ShoppingListDao.Properties.CreatedAt.le(upperBound));
    }

    // local lists in the time range that are missing from the server data
    final List deleteList = (List) queryBuilder.build().list().stream()
        .filter(new NotInListPredicate(1, dataRemoteIdList))
        .collect(Collectors.toList());

    // NotInListPredicate kind 1 compares candidates with the ids from ConversionFunction kind 5.
    // Items are then deleted one list at a time, and all list rows go in a single deleteInTx
    // afterwards, with no transaction spanning these calls here.
    deleteList.forEach(entry -> {
      BaseRecord baseRecord = (ListEntry) entry;
      // The list's items go by the list's recordId alone, so the entry must already carry its id.
      database.shoppingListItemDao.deleteByShoppingListId(baseRecord.recordId);
    });

    database.shoppingListDao.deleteInTx(deleteList);
  }

  /**
   * After a sync, the lists the server returned hold its answer to every change that was sent:
   * their items still flagged unsynced (those sent as deleted, which the server no longer returns)
   * are marked synced, so that the next sync does not send these lists again.
   */
  public final void updateSyncedShoppingLists(List<Long> shoppingListIds) {
    ShoppingListItemDao dao = database.shoppingListItemDao;
    for (Long shoppingListId : shoppingListIds) {
      // For each id, the list's items with checked false are set to true and updated together in
      // one call per list; an id with no such items writes nothing.
      List<ShoppingListItem> pending = dao.loadByShoppingListId(shoppingListId).stream()
          .filter(item -> !item.checked)
          .collect(Collectors.toList());
      pending.forEach(item -> item.checked = true);
      dao.updateInTx(pending);
    }
  }

  /**
   * Sends the patient's unsynced lists (with their items) to the sync endpoint and stores the
   * answer.
   */
  public final io.reactivex.rxjava3.core.Completable fetchShoppingList(long patientId) {
    // ResultMapper2 kind 0 flattens the callable's result into single elements, each is mapped by
    // ShoppingListSyncFunction kind 0, and toList gathers them back; nothing runs until the
    // returned Completable is subscribed.
    ShoppingListCallable callable = new ShoppingListCallable(this, 1);
    ResultMapper2 stepFunction = new ResultMapper2(0);
    ShoppingListSyncFunction syncStep = new ShoppingListSyncFunction(this, 0);
    io.reactivex.rxjava3.core.Single synced = io.reactivex.rxjava3.core.Single.fromCallable(callable)
        .flattenAsObservable(stepFunction)
        .map(syncStep)
        .toList();
    ShoppingListSyncMapper fetchFunction = new ShoppingListSyncMapper(this, patientId);
    // The gathered list goes to ShoppingListSyncMapper along with the patient id, and its
    // Completable is the result.
    return synced.flatMapCompletable(fetchFunction);
  }
}
