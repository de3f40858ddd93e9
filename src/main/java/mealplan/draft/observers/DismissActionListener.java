package mealplan.draft.observers;

import android.content.DialogInterface;

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Dismiss listener shared by several screens; actionKind selects how the target is handled.
 */
public final class DismissActionListener implements DialogInterface.OnDismissListener {

    /**
     * 0 means target is a DraftMealPlanFragment. A mismatched target fails the cast.
     */
    public final int actionKind;
    public final Object target;

    public DismissActionListener(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(actionKind) {
            case 0: {
                DraftMealPlanFragment it = (DraftMealPlanFragment) target;
                int position = DraftMealPlanFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Closing the dialog cancels the view model's pending job, if there is one, and
                // drops the fragment's dialog reference.
                Job actionJob = it.getMealPlanViewModel().getJob();
                if (actionJob != null) {
                    actionJob.cancel(null);
                }
                it.dialog = null;
                return;
            }
            // The other kinds' branch stands in DismissActionListenerMergedCopies (out of the build).
            default:
                return;
        }
    }
}
