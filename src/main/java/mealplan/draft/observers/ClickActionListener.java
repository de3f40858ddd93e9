package mealplan.draft.observers;

import android.view.View;

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; actionKind selects how the target is handled.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * 0 means target is a DraftMealPlanFragment. A mismatched target fails the cast.
     */
    public final int actionKind;
    public final Object target;

    public ClickActionListener(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(actionKind) {
            case 0: {
                DraftMealPlanFragment it = (DraftMealPlanFragment) target;
                int position = DraftMealPlanFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // The flag stops repeated taps from starting another search while one is running.
                // This listener only sets it and never clears it.
                if (!it.searchProfessionalsInProgress) {
                    it.searchProfessionalsInProgress = true;
                    DraftMealPlanViewModel mealPlanViewModel = it.getMealPlanViewModel();
                    // The search runs in the view model's scope, so it is cancelled when the view
                    // model is cleared.
                    mealPlanViewModel.searchProfessionals();
                }
                return;
            }
            // The other kinds' branches stand in ClickActionListenerMergedCopies (out of the build).
            default:
                return;
            }
    }
}
