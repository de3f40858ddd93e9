package shoppinglist;

import database.AppDatabase;
import io.reactivex.rxjava3.functions.Function;
import app.data.model2.ListEntry;
import reactive.CompaniesCall;

/**
 * Turns a failed call for list id into a result. kind 0 answers with the list's data. Other kinds
 * report a removal.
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
                AppDatabase database = shoppingListRepository.database;
                ListEntry listEntry = (ListEntry) database.shoppingListDao.load(id);
                CompaniesCall result;
                // The stored list is flagged selected and no longer pending sync, and the call
                // succeeds with it. A selected list is later synced only as deleted.
                if (shoppingListRepository.shouldMarkDeleted(error)) {
                    listEntry.pendingSync = false;
                    listEntry.selected = true;
                    ListEntry[] entries = {listEntry};
                    database.shoppingListDao.updateAll(entries);
                    result = CompaniesCall.success(new ShoppingListResult.Data(listEntry));
                } else if (shoppingListRepository.shouldDeleteLocally(error)) {
                    shoppingListRepository.deleteShoppingList(listEntry.recordId);
                    result = CompaniesCall.success(new ShoppingListResult.Data(listEntry));
                } else {
                    // Any other error is passed on unchanged.
                    result = CompaniesCall.error(error);
                }
                return result;
            }
            default: {
                CompaniesCall result;
                // A local delete turns the error into a Removed(false) success. Other errors pass
                // through.
                if (shoppingListRepository.shouldDeleteLocally(error)) {
                    shoppingListRepository.deleteShoppingList(id);
                    result = CompaniesCall.success(new ShoppingListResult.Removed(false));
                } else {
                    result = CompaniesCall.error(error);
                }
                return result;
            }
        }
    }
}
