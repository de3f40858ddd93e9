package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import app.conversation2.DeferredCall;
import app.data.model2.ShoppingListItem;
import app.measurement.SyncStepMapper;
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.mivemex.shoppinglist.network.UpdateShoppingListItemRequest;
import io.reactivex.rxjava3.core.Single;
import shoppinglist.viewmodel.MeasurementFormViewModel;

import app.meal.MealKeyFunction;
import app.mealplan.MealPlanVersionPredicate;
import domain.ShoppingListItemConverter;
import io.reactivex.rxjava3.functions.Function;
import conversation.SelectorFunction;

import co.torravel.mivemex.shoppinglist.network.ShoppingListsResponse;

import java.util.stream.Collectors;

import java.util.List;

/**
 * kind 0 stores a sync response against the requests that were sent; any other kind (built by
 * MeasurementFormViewModel, the item editor) sends one edited item for the patient.
 */
public final class ShoppingListSyncStep implements Function {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ShoppingListSyncStep(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ShoppingListRepository shoppingListRepository = (ShoppingListRepository) this.target;
                List requests = (List) this.argument;
                ShoppingListsResponse response = (ShoppingListsResponse) obj;
                // Keys taken from each sent request, checked below against the keys the server
                // returned.
                List requestKeys = (List) requests.stream().map(new MealKeyFunction(1)).collect(Collectors.toList());
                SQLiteDatabase sqliteDatabase = shoppingListRepository.sqliteDatabase;
                sqliteDatabase.beginTransaction();
                try {
                    // Each returned list is parsed, saved and reduced to its key, so savedKeys
                    // holds what the server sent back.
                    List savedKeys = (List) ((List) response.getShoppingLists().stream()
                            .map(new MappingFunction(shoppingListRepository, 1)).map(new MappingFunction(shoppingListRepository, 0)).collect(Collectors.toList())).stream()
                            .map(new SelectorFunction(4)).collect(Collectors.toList());
                    shoppingListRepository.updateSyncedShoppingLists(savedKeys);
                    // Sent lists that the server no longer returns are loaded and deleted here,
                    // with their items, in the same transaction as the saved lists.
                    requestKeys.stream().filter(new MealPlanVersionPredicate(savedKeys, 1)).map(new ShoppingListItemConverter(shoppingListRepository, 2))
                            .forEach(new ShoppingListItemConsumer(shoppingListRepository, 1));
                    sqliteDatabase.setTransactionSuccessful();
                } finally {
                    sqliteDatabase.endTransaction();
                }
                // Always TRUE once the transaction has ended without throwing.
                return Boolean.TRUE;
            }
            default: {
                MeasurementFormViewModel viewModel = (MeasurementFormViewModel) this.target;
                ShoppingListItem item = (ShoppingListItem) this.argument;
                long listId = (Long) obj;
                ShoppingListItemRepository itemRepository = (ShoppingListItemRepository) viewModel.useCase;
                Single call;
                // A synced item is sent as an update with its alias and chosen amounts, and
                // SyncStepMapper kind 2 maps any failure. An unsynced item is stored locally by a
                // call that runs only on subscription.
                if (item.checked) {
                    UpdateShoppingListItemRequest request = new UpdateShoppingListItemRequest(item.localizedName, item.weight, item.extraId);
                    Single<SingleShoppingListItemResponse> update = itemRepository.service.update(listId, item.parentId, request);
                    Single mapped = itemRepository.wrapItemCompletion(update, item.sortOrder);
                    call = mapped.onErrorResumeNext(new SyncStepMapper(itemRepository, item, 2));
                } else {
                    call = Single.fromCallable(new DeferredCall(4, itemRepository, item));
                }
                return call;
            }
        }
    }
}
