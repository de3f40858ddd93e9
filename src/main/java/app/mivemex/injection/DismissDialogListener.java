/*
 * Runs the archive state's success callback on any button press, ignoring both the dialog and
 * which button was pressed.
 */
package app.mivemex.injection;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ToggleArchiveProfessionalConversationUiState owner;

    public DismissDialogListener(ToggleArchiveProfessionalConversationUiState owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getOnSuccess().invoke();
    }
}
