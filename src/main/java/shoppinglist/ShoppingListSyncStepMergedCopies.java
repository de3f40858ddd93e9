package shoppinglist;

import app.conversation2.DeferredCall;
import app.data.model2.ShoppingListItem;
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.mivemex.shoppinglist.network.UpdateShoppingListItemRequest;
import errors.ErrorHandlerFunction;
import io.reactivex.rxjava3.core.Single;
import viewmodel.ShoppingListItemsViewModel;

/**
 * The per-item call that R8 had merged into ShoppingListSyncStep (every kind but 0), moved here
 * unchanged: nothing builds ShoppingListSyncStep with such a kind, and viewmodel.ShoppingListItemsViewModel
 * and errors.ErrorHandlerFunction exist nowhere. Not in the build.
 */
final class ShoppingListSyncStepMergedCopies {
    public final int kind;
    public final Object target;
    public final Object argument;

    ShoppingListSyncStepMergedCopies(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            default: {
                ShoppingListItemsViewModel viewModel = (ShoppingListItemsViewModel) this.target;
                ShoppingListItem item = (ShoppingListItem) this.argument;
                long listId = (Long) obj;
                ShoppingListItemRepository itemRepository = (ShoppingListItemRepository) viewModel.repository;
                Single call;
                // A synced item is sent as an update with its alias and chosen amounts, and
                // ErrorHandlerFunction maps any failure. An unsynced item is stored locally by a
                // call that runs only on subscription.
                if (item.checked) {
                    UpdateShoppingListItemRequest request = new UpdateShoppingListItemRequest(item.localizedName, item.weight, item.extraId);
                    Single<SingleShoppingListItemResponse> update = itemRepository.service.update(listId, item.parentId, request);
                    Single mapped = itemRepository.wrapItemCompletion(update, item.sortOrder);
                    call = mapped.onErrorResumeNext(new ErrorHandlerFunction(itemRepository, item, 1));
                } else {
                    call = Single.fromCallable(new DeferredCall(4, itemRepository, item));
                }
                return call;
            }
        }
    }
}
