/*
 * Injects a BaseShoppingListActivity, cast to ShoppingListActivity, once its context becomes
 * available, using the activity's own injected flag so a repeat callback does nothing.
 */
package app.shopping.directions;

import android.content.Context;

import androidx.annotation.NonNull;

import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ShoppingListActivityContextListener implements OnContextAvailableListener {

  public final BaseShoppingListActivity activity;

  public ShoppingListActivityContextListener(BaseShoppingListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(@NonNull Context context) {
    // Setting the flag before injecting keeps a second dispatch from injecting twice; the cast
    // throws if the activity is not a ShoppingListActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((ShoppingListActivityInjector) activity.generatedComponent()).injectShoppingListActivity(
          (ShoppingListActivity) activity);
    }
  }
}
