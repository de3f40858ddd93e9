/*
 * Compose click action for one recommendation in a ComposeListAdapter list. Invoking it reports
 * the item's id and a 1-based position to the adapter's listener, then returns Unit.
 */
package app.consent.ui3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation;

public final class IndexedItemAction implements Function0 {
    public final ComposeListAdapter owner;
    public final Recommendation item;
    public final int index;

    public IndexedItemAction(int index, ComposeListAdapter owner, Recommendation item) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        ComposeListAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        long id = item.id;
        int position = index;
        // The stored index is 0-based, so the first item (index 0) is reported as position 1.
        owner.listener.onIndexedItemClick(position + 1, id);
        return Unit.INSTANCE;
    }
}
