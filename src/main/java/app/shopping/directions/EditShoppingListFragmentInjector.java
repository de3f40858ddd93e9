/*
 * Declares the call through which the fragment component injects an EditShoppingListFragment.
 */
package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.EditShoppingListFragment;

public interface EditShoppingListFragmentInjector {

  void injectEditShoppingListFragment(EditShoppingListFragment editShoppingListFragment);
}
