package shoppinglist;

/**
 * The shopping list items store as the list screen's view model takes it;
 * {@link ShoppingListItemRepository} is the one implementation.
 */
public interface ItemRepository {
}
