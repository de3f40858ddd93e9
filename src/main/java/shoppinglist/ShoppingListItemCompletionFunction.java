/*
 * Toggles an item's completion locally and, if the item was checked, pushes the change to the
 * server. apply sets checkedAt to now when the item had no date and to null otherwise, clears
 * checked, and saves the item. For a previously checked item it then calls updateCompletedAt on
 * the io scheduler and passes the answer through the repository's wrapItemCompletion. A failure
 * resumes with SyncStepMapper kind 2, while an unchecked item is emitted at once.
 */
package shoppinglist;

import app.data.model2.ShoppingListItem;
import app.measurement.SyncStepMapper;

import co.torravel.mivemex.shoppinglist.network.UpdateShoppingListItemCompletedAtRequest;

import java.util.Date;

public final class ShoppingListItemCompletionFunction implements io.reactivex.rxjava3.functions.Function {
  public final ShoppingListItemRepository repository;
  public final long patientId;

  public ShoppingListItemCompletionFunction(ShoppingListItemRepository repository, long patientId) {
    this.repository = repository;
    this.patientId = patientId;
  }

  @Override
  public final Object apply(Object arg) {
    ShoppingListItem item = (ShoppingListItem) arg;
    ShoppingListItemRepository repository = this.repository;
    // checked is read before it is cleared below, because it decides whether the server is called
    // at all.
    boolean wasChecked = item.checked;
    item.checkedAt = !item.hasDate() ? new Date() : null;
    item.checked = false;
    repository.database.shoppingListItemDao.updateInTx(new ShoppingListItem[]{item});
    io.reactivex.rxjava3.core.Single result;
    if (wasChecked) {
      UpdateShoppingListItemCompletedAtRequest request =
          new UpdateShoppingListItemCompletedAtRequest(item.hasDate());
      long remoteId = item.parentId;
      io.reactivex.rxjava3.core.Single completion = repository.wrapItemCompletion(
          repository.service.updateCompletedAt(this.patientId, remoteId, request)
              .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single()), item.sortOrder);
      SyncStepMapper stepMapper = new SyncStepMapper(repository, item, 2);
      // SingleResumeNext switches to the Single that stepMapper returns only when completion
      // fails.
      result = new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(completion, stepMapper);
    } else {
      result = io.reactivex.rxjava3.core.Single.just(item);
    }
    return result;
  }
}
