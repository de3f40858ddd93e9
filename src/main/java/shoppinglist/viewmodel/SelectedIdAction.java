/*
 * Writes the captured id into the owner's syncManager as pendingId, then returns whatever
 * syncManager.dataSource.c() yields. Because of that order, the new id is already set when c()
 * runs.
 */
package shoppinglist.viewmodel;

import app.data.model2.ShoppingListItem;

public final class SelectedIdAction implements kotlin.jvm.functions.Function0 {
    public final ShoppingListViewModel owner;
    public final long id;
    public SelectedIdAction(ShoppingListViewModel owner, long id) {
        this.owner = owner;
        this.id = id;
    }
    @Override
    public final Object invoke() {
        this.owner.syncManager.pendingId = this.id;
        app.paging.J0_2<Object, ShoppingListItem> result=this.owner.syncManager.dataSource.c();

        return result;
    }
}
