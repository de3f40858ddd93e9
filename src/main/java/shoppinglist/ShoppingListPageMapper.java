/*
 * Stores one page of shopping lists from the server and returns it as a ShoppingListPage. Within
 * one database transaction it clears stale tables, then parses and saves each list. It also
 * records a page entry for each list with the pages on either side, and passes the raw lists to
 * the repository's sync step. An exception skips setTransactionSuccessful, so the deletes and
 * inserts are undone together.
 */
package shoppinglist;

import android.database.sqlite.SQLiteDatabase;

import database.AppDatabase;
import io.reactivex.rxjava3.functions.Function;
import app.data.model2.RankedEntity;
import paging.ShoppingListPage;

import co.torravel.mivemex.shoppinglist.network.ShoppingListsResponse;


import java.util.ArrayList;

public final class ShoppingListPageMapper implements Function {
    public final ShoppingListRepository repository;
    public final boolean refresh;

    public ShoppingListPageMapper(ShoppingListRepository shoppingListRepository, boolean refresh) {
        this.repository = shoppingListRepository;
        this.refresh = refresh;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        ShoppingListsResponse response = (ShoppingListsResponse) obj;
        ShoppingListRepository shoppingListRepository = this.repository;
        shoppingListRepository.getClass();
        // EntryCollector fills this with the saved entries, so it stays empty when the count is
        // zero.
        ArrayList shoppingLists = new ArrayList<>();
        ShoppingListsResponse.Meta meta = response.getMeta();
        SQLiteDatabase sqliteDatabase = shoppingListRepository.sqliteDatabase;
        sqliteDatabase.beginTransaction();
        boolean refresh = this.refresh;
        AppDatabase database = shoppingListRepository.database;
        try {
            // An empty result clears items, pages and lists whether or not it is a refresh. A
            // non-refresh page that has lists clears nothing and adds to what is stored.
            if (refresh || response.getMeta().getCount() == 0) {
                // A refresh that returns shopping lists keeps the stored items
                if (!refresh || response.getMeta().getCount() == 0) {
                    database.shoppingListItemDao.deleteAll();
                }
                database.shoppingListPageDao.deleteAll();
                database.shoppingListDao.deleteAll();
            }
            if (response.getMeta().getCount() > 0) {
                int page = response.getMeta().getPage();
                Integer nextPage = null;
                Integer previousPage;
                // Page 0 is treated like page 1, with no previous page.
                if (page <= 1) {
                    previousPage = null;
                } else {
                    previousPage = page - 1;
                }
                // nextPage is set only while the pages up to this one, at limit lists each, hold
                // fewer lists than the count in meta. For example, page 2 with limit 1 and count 5
                // gives previous 1 and next 3.
                if ((long) page * response.getMeta().getLimit() < response.getMeta().getCount()) {
                    nextPage = page + 1;
                }
                ArrayList<RankedEntity> pageEntries = new ArrayList<>();
                response.getShoppingLists().stream().map(new ShoppingListResponseMapper(shoppingListRepository)).map(new MappingFunction(shoppingListRepository, 0))
                        .forEach(new EntryCollector(previousPage, nextPage, pageEntries, shoppingLists));
                database.shoppingListPageDao.insertAll(pageEntries);
                // The two flags tell the repository whether this is the first page and whether it
                // is the last.
                shoppingListRepository.syncShoppingLists(response.getShoppingLists(), previousPage == null, nextPage == null);
            }
            sqliteDatabase.setTransactionSuccessful();
        } finally {
            sqliteDatabase.endTransaction();
        }
        // Count and page come from meta read before the transaction, and the limit is read and
        // dropped.
        int count = meta.getCount();
        int page = meta.getPage();
        meta.getLimit();
        return new ShoppingListPage(count, page, shoppingLists);
    }
}
