package physicalactivity.observer;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.mivemex.injection.DialogActionListener;
import app.mivemex.injection.PhysicalActivityDialogListener;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forces the button to a wanted state, then asks for confirmation or disables sync depending on
 * the result.
 */
public final class ActivityToggleClickListener implements View.OnClickListener {
    public final MaterialButton button;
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

        // setChecked is called only on a mismatch, so an already matching button gets no redundant
        // update.
        if (materialButtonWithChecked.A != this.checked) {
            materialButtonWithChecked.setChecked(this.checked);
        }

        // Reads the button again after the update above to choose the branch.
        if (materialButtonWithChecked.A) {
            Dialog dialog = activitiesActivity.dialog;
            // The dialog stored below prevents a second one from stacking while the first is
            // showing.
            if (dialog == null || !dialog.isShowing()) {
                Me.b_2 alertDialogBuilder =
                        new Me.b_2(0, activitiesActivity);
                AlertController.AlertParams params = alertDialogBuilder.a;
                params.k = true;
                params.d = activitiesActivity.getString(2132018497);
                params.f = activitiesActivity.getString(2132018496);
                alertDialogBuilder.e(
                        2132018661,
                        new DialogActionListener(
                                activitiesActivity, 2));
                alertDialogBuilder.d(
                        2132018663,
                        new PhysicalActivityDialogListener(1));
                // Kept so the next click can see whether this dialog is still showing.
                activitiesActivity.dialog = alertDialogBuilder.b();
            }
        } else {
            // Sync is disabled at once, with no confirmation.
            activitiesActivity.getSyncViewModel().disableSync();
        }
    }
}
