/*
 * One RxJava step of shopping-list sync that maps the pending request list to a Completable.
 */
package shoppinglist;

import app.conversation2.ValueMapper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import co.torravel.mivemex.shoppinglist.network.SyncShoppingListsRequest;

import java.util.List;

/**
 * Sends a patient's batch of shopping-list requests to the sync endpoint and completes once the
 * response has been stored.
 */
public final class ShoppingListSyncMapper implements Function {
    public final ShoppingListRepository repository;
    /**
     * Passed as the first argument of each sync call this mapper makes.
     */
    public final long patientId;

    public ShoppingListSyncMapper(ShoppingListRepository repository, long patientId) {
        this.repository = repository;
        this.patientId = patientId;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        ShoppingListRepository shoppingListRepository = this.repository;
        shoppingListRepository.getClass();
        // An empty batch completes at once with no network call.
        if (list.isEmpty()) {
            return Completable.complete();
        }
        // The request runs on the io scheduler, but its response is observed on the Android main
        // thread. ShoppingListSyncStep kind 0 therefore stores it there, in a transaction, against
        // the sent list. ValueMapper kind 4 then maps that step's result to the returned
        // Completable.
        return shoppingListRepository.service.sync(this.patientId, new SyncShoppingListsRequest(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ShoppingListSyncStep(0, shoppingListRepository, list)).flatMapCompletable(new ValueMapper(4));
    }
}
