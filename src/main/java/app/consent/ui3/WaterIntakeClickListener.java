/*
 * Click listener used by two different adapters. It is typed loosely as RecyclerView.Adapter and
 * Object so that one class fits both. Kind 0 treats the pair as the dashboard adapter and a
 * WaterIntakeUiState, and reports that state's notificationsStatus to waterIntakeCallbacks. Any
 * other kind treats the pair as a ShoppingItemAdapter and a ShoppingListItem, and hands the item
 * to that adapter's listener. The state is captured at construction, so the status sent is the one
 * present when the listener was made.
 */
package app.consent.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.ShoppingListItem;
import app.shopping.adapter.ShoppingItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState.WaterIntakeUiState;

public final class WaterIntakeClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object uiState;

    /**
     * The caller must pass an adapter and state that match kind. A mismatch is not detected here;
     * it throws ClassCastException only on a tap.
     */
    public WaterIntakeClickListener(RecyclerView.Adapter adapter, Object state, int i) {
        this.kind = i;
        this.owner = adapter;
        this.uiState = state;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        RecyclerView.Adapter adapter = this.owner;
        Object state = this.uiState;
        // Only 0 is matched, so every nonzero kind takes the shopping-list branch.
        switch (i) {
            case 0: {
                PatientDashboardWidgetsAdapter this$0 = (PatientDashboardWidgetsAdapter) adapter;
                WaterIntakeUiState waterIntakeUiState = (WaterIntakeUiState) state;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(waterIntakeUiState, "$waterIntakeUiState");
                this$0.waterIntakeCallbacks.onNotificationsStatusChanged(waterIntakeUiState.notificationsStatus);
                return;
            }
            default: {
                ShoppingItemAdapter this$0 = (ShoppingItemAdapter) adapter;
                ShoppingListItem shoppingListItem = (ShoppingListItem) state;
                int viewType = ShoppingItemAdapter.ItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(shoppingListItem, "$shoppingListItem");
                this$0.listener.onItemClick(shoppingListItem);
                return;
            }
        }
    }
}
