/*
 * Pushes a captured analysis state into a meal plan fragment as soon as a dialog appears, so the
 * fragment's meal information is refreshed when the dialog is shown.
 */
package mealplan.draft.observers;

import android.content.DialogInterface;

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import mealplan.state.DraftMealAnalysisUiState;

import kotlin.jvm.internal.Intrinsics;

public final class DraftAnalysisShowListener implements DialogInterface.OnShowListener {

    public final DraftMealPlanFragment fragment;
    public final DraftMealAnalysisUiState analysisUiState;

    public DraftAnalysisShowListener (DraftMealPlanFragment fragment, DraftMealAnalysisUiState analysisUiState) {
        this.fragment = fragment;
        this.analysisUiState = analysisUiState;
    }

    @Override
    public final void onShow(DialogInterface it) {
        int position = DraftMealPlanFragment.DEFAULT_POSITION;
        DraftMealPlanFragment fragment = this.fragment;
        DraftMealAnalysisUiState draftMealAnalysisUiState = this.analysisUiState;
        // Both captured values are checked for null before use, so a null fragment or state throws
        // here instead of reaching updateMealInformation.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(draftMealAnalysisUiState, "$draftMealAnalysisUiState");
        fragment.updateMealInformation(draftMealAnalysisUiState);
    }
}
