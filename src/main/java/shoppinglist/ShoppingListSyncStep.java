package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import domain.ShoppingListItemConverter;
import filtering.ListPredicate;
import io.reactivex.rxjava3.functions.Function;
import keys.KeyFunction;
import app.measurement2.ValueFunction;
import conversation.SelectorFunction;

import co.torravel.mivemex.shoppinglist.network.ShoppingListsResponse;

import java.util.stream.Collectors;

import java.util.List;

/**
 * kind 0 stores a sync response against the requests that were sent. (The per-item call of the
 * other kinds stands in ShoppingListSyncStepMergedCopies.)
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
                List requestKeys = (List) requests.stream().map(new SelectorFunction(1)).collect(Collectors.toList());
                SQLiteDatabase sqliteDatabase = shoppingListRepository.sqliteDatabase;
                sqliteDatabase.beginTransaction();
                try {
                    // Each returned list is parsed, saved and reduced to its key, so savedKeys
                    // holds what the server sent back.
                    List savedKeys = (List) ((List) response.getShoppingLists().stream()
                            .map(new MappingFunction(shoppingListRepository, 1)).map(new ValueFunction(shoppingListRepository, 1)).collect(Collectors.toList())).stream()
                            .map(new KeyFunction(4)).collect(Collectors.toList());
                    shoppingListRepository.updateSyncedShoppingLists(savedKeys);
                    // Requests whose keys pass the filter against savedKeys are converted and
                    // handed to the repository in the same transaction as the saved lists.
                    requestKeys.stream().filter(new ListPredicate(savedKeys, 1)).map(new ShoppingListItemConverter(shoppingListRepository, 2))
                            .forEach(new ShoppingListItemConsumer(shoppingListRepository, 1));
                    sqliteDatabase.setTransactionSuccessful();
                } finally {
                    sqliteDatabase.endTransaction();
                }
                // Always TRUE once the transaction has ended without throwing.
                return Boolean.TRUE;
            }
            default:
                throw new IllegalArgumentException("ShoppingListSyncStep kind " + this.kind);
        }
    }
}
