/*
 * Declares the call through which the fragment component injects a ShoppingListsFragment.
 */
package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.ShoppingListsFragment;

public interface ShoppingListsFragmentInjector {

  void injectShoppingListsFragment(ShoppingListsFragment shoppingListsFragment);
}
