package shoppinglist;


import app.data.model2.ListEntry;
import app.data.model2.ShoppingListItem;

import java.util.function.Consumer;

/**
 * kind 0 reports an item to the DAO's listener; any other kind deletes the whole list, with its
 * items and remote key, via deleteShoppingList.
 */
public final class ShoppingListItemConsumer implements Consumer {
  public final int kind;
  public final Object owner;

  public ShoppingListItemConsumer(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object arg) {
    switch (this.kind) {
      case 0: {
        ShoppingListItemRepository repository = (ShoppingListItemRepository) this.owner;
        ShoppingListItem item = (ShoppingListItem) arg;
        org.greenrobot.greendao.AbstractDao dao = repository.database.shoppingListItemDao;
        ph.a_2 listener = dao.c;
        // Without a listener the item is skipped.
        if (listener != null) {
          listener.d(dao.o(item), item);
        }
        return;
      }
      default: {
        ShoppingListRepository repository = (ShoppingListRepository) this.owner;
        ListEntry entity = (ListEntry) arg;
        repository.deleteShoppingList(entity.recordId);
        return;
      }
    }
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }
}
