/*
 * Stores a kind but does nothing on any click, whatever the kind, dialog or pressed button.
 */
package app.mivemex.injection;

import android.content.DialogInterface;

public final class PhysicalActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public PhysicalActivityDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both variants only let the dialog close.
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
