package shoppinglist;

import app.database2.MivemexDatabase;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import app.data.model2.ListEntry;

/**
 * Turns a failed call for list id into a result. kind 0 (a failed delete) answers with the list.
 * Other kinds answer a failure that is not retried.
 */
public final class SyncErrorHandler implements Function {
    public final int kind;
    public final ShoppingListRepository repository;
    public final long id;

    public SyncErrorHandler(ShoppingListRepository shoppingListRepository, long id, int kind) {
        this.kind = kind;
        this.repository = shoppingListRepository;
        this.id = id;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        long id = this.id;
        ShoppingListRepository shoppingListRepository = this.repository;
        Throwable error = (Throwable) obj;
        switch (this.kind) {
            case 0: {
                MivemexDatabase database = shoppingListRepository.database;
                ListEntry listEntry = (ListEntry) database.shoppingListDao.load(id);
                Single result;
                // Offline, the stored list is flagged deleted (selected) and unsynced (enabled
                // false), and the call succeeds with it. The next sync sends it only as deleted.
                if (shoppingListRepository.isNetworkError(error)) {
                    listEntry.enabled = false;
                    listEntry.selected = true;
                    ListEntry[] entries = {listEntry};
                    database.shoppingListDao.updateInTx(entries);
                    result = Single.just(new ShoppingListResult.Loaded(listEntry));
                } else if (shoppingListRepository.isNotFoundError(error)) {
                    shoppingListRepository.deleteShoppingList(listEntry.recordId);
                    result = Single.just(new ShoppingListResult.Loaded(listEntry));
                } else {
                    // Any other error is passed on unchanged.
                    result = Single.error(error);
                }
                return result;
            }
            default: {
                Single result;
                // A 404 deletes the list locally and turns the error into a Failed(false) success.
                // Other errors pass through.
                if (shoppingListRepository.isNotFoundError(error)) {
                    shoppingListRepository.deleteShoppingList(id);
                    result = Single.just(new ShoppingListResult.Failed(false));
                } else {
                    result = Single.error(error);
                }
                return result;
            }
        }
    }
}
