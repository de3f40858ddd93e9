/*
 * Declares the call the fragment component uses to inject a ShoppingListFragment.
 */
package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment;

public interface ShoppingListFragmentInjector {

  void injectShoppingListFragment(ShoppingListFragment shoppingListFragment);
}
