/*
 * Bound to the connection toggle button together with the state that button should show, where
 * checked leads to the revoke dialog. A click first brings the button back to that state and only
 * then reads it, so the branch taken depends on the bound state and not on what the tap did to the
 * button. The revoke dialog is kept in the activity's dialog slot, which the activity shares
 * across clicks.
 */
package physicalactivity.observer;

import android.app.Dialog;
import android.view.View;


import app.mivemex.injection.DialogActionListener;
import app.mivemex.injection.PhysicalActivityDialogListener;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import co.torravel.mivemex.R;

/**
 * Forces the button to a wanted state, then asks to confirm the disconnection or starts the
 * sign-in that connects, depending on the result.
 */
public final class ActivityToggleClickListener implements View.OnClickListener {
    public final MaterialButton button;
    /**
     * The state the button is forced to on each click. Because it is applied first, it alone picks
     * the branch.
     */
    public final boolean checked;
    public final PhysicalActivitiesActivity activity;

    public ActivityToggleClickListener(
            MaterialButton materialButtonWithChecked,
            boolean checked,
            PhysicalActivitiesActivity activity) {
        this.button = materialButtonWithChecked;
        this.checked = checked;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;

        MaterialButton materialButtonWithChecked = this.button;
        Intrinsics.checkNotNullParameter(materialButtonWithChecked, "$this_with");
        PhysicalActivitiesActivity activitiesActivity = this.activity;
        Intrinsics.checkNotNullParameter(activitiesActivity, "this$0");

        // Example: checked is true and the tap turned the button off. It is set back on, so the
        // revoke dialog opens instead of a sign-in.
        if (materialButtonWithChecked.isChecked() != this.checked) {
            materialButtonWithChecked.setChecked(this.checked);
        }

        if (materialButtonWithChecked.isChecked()) {
            Dialog dialog = activitiesActivity.getDialog();
            // A dialog already showing blocks a second one, so quick repeated taps open at most
            // one. A null or dismissed dialog lets a new one be built.
            if (dialog == null || !dialog.isShowing()) {
                MaterialAlertDialogBuilder alertDialogBuilder =
                        new MaterialAlertDialogBuilder(activitiesActivity, 0);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle(activitiesActivity.getString(R.string.revoke_access_to_physical_activity_data_title));
                alertDialogBuilder.setMessage(activitiesActivity.getString(R.string.revoke_access_to_physical_activity_data_message));
                alertDialogBuilder.setPositiveButton(
                        R.string.view_word_next,
                        new DialogActionListener(
                                activitiesActivity, 2));
                alertDialogBuilder.setNegativeButton(
                        R.string.view_word_not_now,
                        new PhysicalActivityDialogListener(1));
                // show() returns the dialog, which is stored so the check above sees it on the
                // next click.
                activitiesActivity.setDialog(alertDialogBuilder.show());
            }
        } else {
            // Not connected: the sign-in that connects starts, with no confirmation.
            activitiesActivity.getSyncViewModel().signInWithGoogle();
        }
    }
}
