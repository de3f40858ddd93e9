/*
 * Refreshes the data source of the owning ShoppingListViewModel's syncManager whenever
 * ShoppingListItemsAdapter reports that its list changed.
 */
package shoppinglist.viewmodel;

import shoppinglist.data.ShoppingListItemsAdapter;

public final class MeasurementListenerAdapter2 implements ShoppingListItemsAdapter.ListChangeListener {

    public final ShoppingListViewModel owner;

    public MeasurementListenerAdapter2(ShoppingListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataChanged() {
        this.owner.syncManager.dataSource.refresh();

    }
}
