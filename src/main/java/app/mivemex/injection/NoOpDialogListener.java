/*
 * Ignores the click, leaving the dialog to close on its own.
 */
package app.mivemex.injection;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
