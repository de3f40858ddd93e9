package shoppinglist;


import app.data.model2.ListEntry;
import app.data.model2.ShoppingListItem;

import java.util.function.Consumer;

/**
 * kind 0 puts an item in the DAO's identity scope; any other kind deletes the whole list, with its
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
        // The DAO's identity scope is the one its DaoConfig holds (AbstractDao's field is protected).
        org.greenrobot.greendao.identityscope.IdentityScope identityScope = repository.database.shoppingListItemProvider.getIdentityScope();
        // Without an identity scope the item is skipped.
        if (identityScope != null) {
          identityScope.put(repository.database.shoppingListItemDao.getKey(item), item);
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
