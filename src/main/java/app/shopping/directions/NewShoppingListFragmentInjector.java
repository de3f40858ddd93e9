/*
 * Declares the call through which the fragment component injects a NewShoppingListFragment.
 */
package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.NewShoppingListFragment;

public interface NewShoppingListFragmentInjector {

  void injectNewShoppingListFragment(NewShoppingListFragment newShoppingListFragment);
}
