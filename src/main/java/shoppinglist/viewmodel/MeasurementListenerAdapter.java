/*
 * Refreshes the data source of the owning ShoppingListsViewModel's listCache whenever
 * ShoppingListsAdapter reports a data change.
 */
package shoppinglist.viewmodel;

import shoppinglist.data.ShoppingListsAdapter;

public final class MeasurementListenerAdapter implements ShoppingListsAdapter.MeasurementChangeListener {

    public final ShoppingListsViewModel owner;

    public MeasurementListenerAdapter(ShoppingListsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChanged() {
        this.owner.listCache.dataSource.refresh();
    }
}
