package shoppinglist;

import completion.EmptyResult;
import app.conversation2.ValueMapper;
import io.reactivex.rxjava3.functions.Function;
import operators.CompletableFromSingle;
import operators.MapSingle;
import scheduling.TaskSchedulers;

import co.torravel.mivemex.shoppinglist.network.SyncShoppingListsRequest;

import java.util.List;

/**
 * Sends a household's batch of shopping-list requests to the sync endpoint and completes once the
 * response has been stored.
 */
public final class ShoppingListSyncMapper implements Function {
    public final ShoppingListRepository repository;
    public final long householdId;

    public ShoppingListSyncMapper(ShoppingListRepository repository, long householdId) {
        this.repository = repository;
        this.householdId = householdId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        ShoppingListRepository shoppingListRepository = this.repository;
        shoppingListRepository.getClass();
        // An empty batch makes no request and completes at once.
        if (list.isEmpty()) {
            return EmptyResult.INSTANCE;
        }
        // The request runs on the IO scheduler. Its response is stored on the main scheduler by
        // ShoppingListSyncStep kind 0, and that step's value is dropped.
        return new CompletableFromSingle<>(new MapSingle<>(shoppingListRepository.service.sync(this.householdId, new SyncShoppingListsRequest(list)).subscribeOn(TaskSchedulers.IO).observeOn(TaskSchedulers.MAIN), new ShoppingListSyncStep(0, shoppingListRepository, list)), new ValueMapper(4));
    }
}
