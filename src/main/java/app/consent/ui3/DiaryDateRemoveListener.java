/*
 * Handles the remove tap on a food-diary meal card. It disables the card's meal and remove
 * buttons, marks the card activated, then reports the meal's id and date to the EntryAdapter
 * listener's onDateRemoved. The binding, card, adapter and meal state are fixed at construction,
 * so the values reported belong to the item bound when the listener was made.
 */
package app.consent.ui3;

import android.view.View;

import databinding.FoodDiaryMealBinding;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState.PrivaVexUiState.PrivaVexMealUiState;

public final class DiaryDateRemoveListener implements View.OnClickListener {
    public final FoodDiaryMealBinding binding;
    public final MaterialCardView card;
    public final EntryAdapter owner;
    public final PrivaVexMealUiState uiState;

    public DiaryDateRemoveListener(FoodDiaryMealBinding privaVexMealBinding, MaterialCardView materialCardView, EntryAdapter entryAdapter, PrivaVexMealUiState privaVexMealUiState) {
        this.binding = privaVexMealBinding;
        this.card = materialCardView;
        this.owner = entryAdapter;
        this.uiState = privaVexMealUiState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FoodDiaryMealBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        MaterialCardView this_with = this.card;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        EntryAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PrivaVexMealUiState privaVexMealUiState = this.uiState;
        Intrinsics.checkNotNullParameter(privaVexMealUiState, "$privaVexMealUiState");
        // Only mealButton and removeButton are disabled; addButton is left as it is. Nothing in
        // this method re-enables the buttons or clears the card's activated state.
        this_apply.mealButton.setEnabled(false);
        this_apply.removeButton.setEnabled(false);
        this_with.setActivated(true);
        this$0.listener.onDateRemoved(privaVexMealUiState.mealId, privaVexMealUiState.dateTime.b());
    }
}
