/*
 * Click listener whose only active code, 1, asks a draft meal plan fragment's view model to manage
 * the subscription; any other code does nothing.
 */
package app.callbacks;

import android.view.View;

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;

import mealplan.draft.observers.DraftMealPlanViewModel;

public final class MultiActionClickListener implements View.OnClickListener {

    private static final int TYPE_MANAGE_SUBSCRIPTION = 1;
    public final Object target;
    public final int actionType;

    public MultiActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case TYPE_MANAGE_SUBSCRIPTION:
                manageSubscription((DraftMealPlanFragment) target);
                break;
            // The other codes' branches stand in MultiActionClickListenerMergedCopies (out of the build).
            default:
                break;
        }
    }

    private void manageSubscription(DraftMealPlanFragment target) {
        // The flag is set before the call and not reset here, so further clicks do nothing while
        // it stays true.
        if (!target.manageSubscriptionInProgress) {
            target.manageSubscriptionInProgress = true;
            DraftMealPlanViewModel viewModel = target.getMealPlanViewModel();
            viewModel.manageSubscription();
        }
    }
}
