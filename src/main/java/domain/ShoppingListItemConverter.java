package domain;

import shoppinglist.ShoppingListRepository;

import java.util.function.Function;

/**
 * Loads the stored shopping list of a list id (the key a sync request was sent under), or null
 * when no list is stored under it.
 */
public final class ShoppingListItemConverter implements Function {
    public final Object owner;
    public final int kind;

    public ShoppingListItemConverter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ShoppingListRepository) this.owner).database.shoppingListDao.load((Long) obj);
    }
}
