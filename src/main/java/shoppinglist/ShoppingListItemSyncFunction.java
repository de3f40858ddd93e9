/*
 * Rx function with two kinds sharing one owner, shopping list id and payload. Kind 0 marks an item
 * purchased and unchecked locally, then deletes it remotely when it has a parentId and routes
 * errors through ShoppingListItemErrorHandler. Without a parentId, kind 0 runs NotificationTask
 * kind 3 on the expected item. Any other kind recovers a failed list update: it reloads the list
 * and, depending on the error, disables it under the new name, deletes it, or reports Failed. The
 * payload type follows the kind: a ShoppingListItem for 0 and a String name otherwise.
 */
package shoppinglist;

import app.conversation2.ResultMapper;
import app.conversation2.TaskFunction;
import app.data.model2.ListEntry;
import app.data.model2.ShoppingListItem;
import app.database2.MivemexDatabase;
import privavex.mapping.ResultErrorMapper;
import measurement.notification.NotificationTask;

public final class ShoppingListItemSyncFunction implements io.reactivex.rxjava3.functions.Function {
  public final int kind;
  public final Object owner;
  public final long shoppingListId;
  public final Comparable payload;

  public ShoppingListItemSyncFunction(Object owner, long shoppingListId, Comparable payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.shoppingListId = shoppingListId;
    this.payload = payload;
  }

  @Override
  public final Object apply(Object arg) {
    switch (this.kind) {
      case 0: {
        ShoppingListItemRepository repository = (ShoppingListItemRepository) this.owner;
        // payload must be a ShoppingListItem here, or the cast throws; it is used only on the
        // branch without a parentId.
        ShoppingListItem expectedItem = (ShoppingListItem) this.payload;
        ShoppingListItem item = (ShoppingListItem) arg;
        item.purchased = true;
        item.checked = false;
        // The local write happens before any remote call and is not reverted if the remote delete
        // later fails.
        repository.database.shoppingListItemDao.upsert(item);
        Long parentId = item.parentId;
        io.reactivex.rxjava3.core.Single result;
        if (parentId != null) {
          long remoteId = parentId;
          // parentId is sent as the item's remote id together with the shopping list id.
          io.reactivex.rxjava3.core.Single deleteCall = repository.service.delete(this.shoppingListId, remoteId);
          ResultErrorMapper errorMapper = new ResultErrorMapper(3);
          io.reactivex.rxjava3.core.Single mapped = deleteCall.map(errorMapper);
          TaskFunction taskFunction = new TaskFunction(2, repository, item);
          // The delete call and its first two maps are subscribed on io; results are observed on
          // the single scheduler for ResultMapper kind 2.
          io.reactivex.rxjava3.core.Single observed = mapped.map(taskFunction).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
          ResultMapper resultMapper = new ResultMapper(repository, 2);
          io.reactivex.rxjava3.core.Single subscribed = observed.map(resultMapper).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
          ShoppingListItemErrorHandler errorHandler = new ShoppingListItemErrorHandler(repository, item);
          // Any failure in this chain goes to handleItemError with analytics on, so network and
          // 404 errors still end with the item being emitted.
          result = new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(subscribed, errorHandler);
        } else {
          NotificationTask task = new NotificationTask(3, repository, expectedItem);
          // fromCallable defers the task until subscription and runs it on the single scheduler.
          result = io.reactivex.rxjava3.core.Single.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
        }
        return result;
      }
      default: {
        ShoppingListRepository repository = (ShoppingListRepository) this.owner;
        // payload must be a String here: the name written to the list when it is kept offline.
        String name = (String) this.payload;
        Throwable throwable = (Throwable) arg;
        MivemexDatabase database = repository.database;
        // The network and 404 branches use the list only while it still exists locally; without
        // it a network error is passed on as an error.
        ListEntry shoppingList = database.shoppingListDao.load(this.shoppingListId);
        io.reactivex.rxjava3.core.Single result;
        // Example: an IOException with the list present renames and disables it and emits Loaded.
        // The same error with the list gone falls through, is neither 404 nor 422, and is emitted
        // as an error.
        if (repository.isNetworkError(throwable) && shoppingList != null) {
          shoppingList.name = name;
          shoppingList.enabled = false;
          ListEntry[] shoppingLists = {shoppingList};
          database.shoppingListDao.updateInTx(shoppingLists);
          result = io.reactivex.rxjava3.core.Single.just(new ShoppingListResult.Loaded(shoppingList));
        } else if (!repository.isNotFoundError(throwable) && !repository.isUnprocessableError(throwable)) {
          result = io.reactivex.rxjava3.core.Single.error(throwable);
        } else {
          if (repository.isNotFoundError(throwable) && shoppingList != null) {
            repository.deleteShoppingList(shoppingList.recordId);
          }
          result = io.reactivex.rxjava3.core.Single.just(new ShoppingListResult.Failed(false));
        }
        return result;
      }
    }
  }
}
