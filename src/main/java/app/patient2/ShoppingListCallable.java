/*
 * Collects the shopping lists that still need syncing, which are the lists flagged unsynced plus
 * the lists holding at least one unsynced item. The two query results are merged into one map so
 * that each key appears once, and the map's values are returned as a new ArrayList.
 */
package app.patient2;

import shoppinglist.ShoppingListRepository;

import app.data.model2.KeepFirstOperator;
import app.data.model2.ShoppingListItem;

import app.mivemex.jobs.ConversionFunction;

import misavex.mapping.ElementMapper;





import org.greenrobot.greendao.query.QueryBuilder;

import kotlin.Unit;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.shoppinglist.ShoppingListDao;
import co.torravel.mivemex.shoppinglist.ShoppingListItemDao;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListCallable implements Callable {

    public final int branch;
    public final Object source;

    public ShoppingListCallable(Object source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.branch) {
            default:
                ShoppingListDao shoppingListDao = ((ShoppingListRepository) this.source).database.shoppingListDao;
                shoppingListDao.getClass();
                // Unsynced lists, plus lists that contain unsynced items
                QueryBuilder listQuery = shoppingListDao.queryBuilder();
                listQuery.where(ShoppingListDao.Properties.IsSync.eq(Boolean.FALSE));
                listQuery.distinct();
                Stream listStream = listQuery.list().stream();
                QueryBuilder itemQuery = shoppingListDao.queryBuilder();
                // The join matches the list Id against each item's ShoppingListId and keeps rows
                // whose item is unsynced. The distinct call stops a list with several unsynced
                // items from coming back once per item.
                itemQuery.join(ShoppingListDao.Properties.Id, ShoppingListItem.class, ShoppingListItemDao.Properties.ShoppingListId).where(ShoppingListItemDao.Properties.IsSync.eq(Boolean.FALSE));
                itemQuery.distinct();
                // If a key occurs twice, for example a list found by both queries,
                // KeepFirstOperator resolves the clash instead of toMap throwing
                // IllegalStateException. The result follows the map's order, not the query order.
                return new ArrayList(((Map) Stream.concat(listStream, itemQuery.list().stream()).collect(Collectors.toMap(new ConversionFunction(4), new ElementMapper(2), new KeepFirstOperator()))).values());
        }
    }
}
