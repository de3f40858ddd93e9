/*
 * Declares the call through which the fragment component injects an EditShoppingListItemFragment's
 * dependencies.
 */
package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment;

public interface EditShoppingListItemFragmentInjector {

  void injectEditShoppingListItemFragment(EditShoppingListItemFragment editShoppingListItemFragment);
}
