package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity;

public interface ShoppingListActivityInjector {

  /**
   * Called once from ShoppingListActivityContextListener, and the activity's injected flag stops
   * repeats.
   */
  void injectShoppingListActivity(ShoppingListActivity shoppingListActivity);
}
