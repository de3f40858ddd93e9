/*
 * Three RxJava steps of shopping-list sync, picked by kind and sharing one repository. Kind 0
 * builds the request that uploads a stored list. Kind 1 parses a server response. Any other kind
 * saves a parsed list inside its own transaction and returns the stored entry.
 */
package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import domain.ShoppingListItemRequestMapper;
import io.reactivex.rxjava3.functions.Function;
import app.measurement2.FilterPredicate;
import app.data.model2.ListEntry;

import co.torravel.mivemex.shoppinglist.network.ShoppingListParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;
import co.torravel.mivemex.shoppinglist.network.SyncShoppingListRequest;

import java.util.stream.Collectors;

import java.util.List;

public final class ShoppingListSyncFunction implements Function {
    public final int kind;
    public final ShoppingListRepository repository;

    public ShoppingListSyncFunction(ShoppingListRepository shoppingListRepository, int kind) {
        this.kind = kind;
        this.repository = shoppingListRepository;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        ShoppingListRepository shoppingListRepository = this.repository;
        switch (this.kind) {
            case 0:
                ListEntry listEntry = (ListEntry) obj;
                shoppingListRepository.getClass();
                SyncShoppingListRequest syncShoppingListRequest = new SyncShoppingListRequest(listEntry.recordId);
                // A list flagged selected is sent only as deleted, with no name or items.
                if (listEntry.selected) {
                    syncShoppingListRequest.setDeleted(true);
                } else {
                    // Otherwise the request carries the list's stored items that pass
                    // FilterPredicate kind 1, each turned into a request by
                    // ShoppingListItemRequestMapper kind 1, plus the current name.
                    syncShoppingListRequest.addShoppingListItems((List) shoppingListRepository.database.shoppingListItemDao.loadByShoppingListId(listEntry.recordId).stream().filter(new FilterPredicate(1)).map(new ShoppingListItemRequestMapper(shoppingListRepository, 1)).collect(Collectors.toList()));
                    syncShoppingListRequest.setName(listEntry.name);
                }
                return syncShoppingListRequest;
            case 1:
                ShoppingListResponse response = (ShoppingListResponse) obj;
                shoppingListRepository.getClass();
                // This is the same parse as MappingFunction kind 1 and ShoppingListResponseMapper.
                return ShoppingListRepository.parseShoppingList(response);
            default:
                ShoppingListParser shoppingListParser = (ShoppingListParser) obj;
                SQLiteDatabase sqliteDatabase = shoppingListRepository.sqliteDatabase;
                sqliteDatabase.beginTransaction();
                try {
                    ListEntry saveShoppingList = shoppingListRepository.saveShoppingList(shoppingListParser);
                    // The transaction is marked successful before the return, so the
                    // endTransaction in finally commits. If saveShoppingList throws, the flag is
                    // never set and the save is rolled back.
                    sqliteDatabase.setTransactionSuccessful();
                    return saveShoppingList;
                } finally {
                    sqliteDatabase.endTransaction();
                }
        }
    }
}
