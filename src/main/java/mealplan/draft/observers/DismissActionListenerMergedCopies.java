package mealplan.draft.observers;

import android.content.DialogInterface;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The branch that R8 had merged into DismissActionListener beside the draft meal plan's (kind 0), moved here unchanged:
 * nothing in the build creates DismissActionListener for the record screen. Not in the build.
 */
final class DismissActionListenerMergedCopies implements DialogInterface.OnDismissListener {

    public final int actionKind;
    public final Object target;

    DismissActionListenerMergedCopies(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(actionKind) {
            default:
                PhysicalActivityRecordActivity it = (PhysicalActivityRecordActivity) target;
                int position = PhysicalActivityRecordActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Clears the submitting flag so another submission is accepted after the dialog
                // closes.
                it.isSubmitting = false;
                return;
        }
    }
}
