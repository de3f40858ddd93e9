package shoppinglist;

/**
 * The shopping lists store as the list screens' view models take it; {@link ShoppingListRepository}
 * is the one implementation.
 */
public interface ShoppingListRepositoryContract {

  /** Copies one of the patient's lists on the server and stores the copy here. */
  io.reactivex.rxjava3.core.Single<ShoppingListResult> duplicateShoppingList(long patientId, long shoppingListId);
}
