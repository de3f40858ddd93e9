/*
 * Button listener that does nothing, used for the Not now button of the permission dialog. The
 * dialog still closes on its own after any button click.
 */
package physicalactivity.observer;

import android.content.DialogInterface;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int what) {
        // Dismiss only; no further action
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
    }
}
