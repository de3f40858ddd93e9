/*
 * Submits the NewShoppingListItemFragment's view model when the keyboard's Done action fires on a
 * text field.
 */
package app.shopping.directions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import co.torravel.mivemex.shoppinglist.ui.NewShoppingListItemFragment;

public final class ShoppingListItemEditorActionListener implements
    TextView.OnEditorActionListener {

  public final NewShoppingListItemFragment fragment;

  public ShoppingListItemEditorActionListener(
      NewShoppingListItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId,
      KeyEvent event) {
    boolean handled = false;
    // Only IME_ACTION_DONE is consumed; any other action returns false, leaving the text view's
    // default handling in place.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.getViewModel()
          .submit();
      handled = true;
    }
    return handled;
  }
}
