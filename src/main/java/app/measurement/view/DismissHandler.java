/*
 * Clears a pending flag when a dialog is dismissed: on a NewMeasurementFragment for kind 0, or on
 * a RecordWaterIntakeActivity for any other kind.
 */
package app.measurement.view;

import android.content.DialogInterface;

import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                // The target must be of the type the chosen branch casts to, or onDismiss throws
                // ClassCastException.
                NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment) this.target;
                newMeasurementFragment.hasPendingUpdate = false;
                return;
            }
            default: {
                ((RecordWaterIntakeActivity) this.target).pendingFlag = false;
                return;
            }
        }
    }

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
