/*
 * Responds to a tap on a meal row by flipping the meal's expanded flag through the adapter's meal
 * listener, keyed by the meal id. When the content view is hidden, it also asks the holder's
 * page-selection owner to select this row's position.
 */
package mealplan.draft.observers;

import app.databinding.DraftMealContentBinding;

import android.view.View;

import app.ui3.PageSelectionListener;
import co.torravel.mivemex.mealplan.ui.MealPlanAdapter;
import mealplan.state.DraftMealPlanUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the expanded state of a meal and, when the content is hidden, selects the meal's position.
 */
public final class MealContentClickListener implements View.OnClickListener {

    public final MealPlanAdapter fragment;
    public final DraftMealPlanUiState.MealUiState mealUiState;
    public final DraftMealContentBinding binding;
    public final MealPlanAdapter.MealViewHolder viewHolder;
    public final int position;

    public MealContentClickListener(
        MealPlanAdapter fragment, DraftMealPlanUiState.MealUiState mealUiState, DraftMealContentBinding binding,
        MealPlanAdapter.MealViewHolder viewHolder, int position
    ) {
        this.fragment = fragment;
        this.mealUiState = mealUiState;
        this.binding = binding;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MealPlanAdapter fragment = this.fragment;
        DraftMealPlanUiState.MealUiState mealUiState = this.mealUiState;
        DraftMealContentBinding binding = this.binding;
        MealPlanAdapter.MealViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mealUiState, "$mealUiState");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        View view = binding.itemDraftMealContent;
        Intrinsics.checkNotNullExpressionValue(view, "itemDraftMealContent");
        // The new expanded value is the inverse of the current visibility: INVISIBLE or GONE
        // content gives true, and VISIBLE content gives false.
        boolean expanded = view.getVisibility() != View.VISIBLE;
        fragment.mealListener.setExpanded(mealUiState.id, expanded);
        // Visibility is read again after setExpanded, so if that call has already made the content
        // visible, no page is selected.
        if (view.getVisibility() != View.VISIBLE) {
            PageSelectionListener pageSelectionListener = viewHolder.owner;
            // A holder with no owner skips the selection without error.
            if (pageSelectionListener != null) {
                pageSelectionListener.onPageSelected(position);
            }
        }
    }
}
