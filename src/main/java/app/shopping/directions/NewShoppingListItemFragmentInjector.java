package app.shopping.directions;

import co.torravel.mivemex.shoppinglist.ui.NewShoppingListItemFragment;

public interface NewShoppingListItemFragmentInjector {

  /**
   * Called once from BaseNewShoppingListItemFragment.onAttach, and its injected flag stops repeats.
   */
  void injectNewShoppingListItemFragment(NewShoppingListItemFragment newShoppingListItemFragment);
}
