package shoppinglist;

/**
 * The shopping lists store as the list screens' view models take it; {@link ShoppingListRepository}
 * is the one implementation.
 */
public interface ShoppingListRepositoryContract {
}
