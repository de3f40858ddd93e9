/*
 * Callback contract that hands a TicketChallengeModalDialog instance to its implementer.
 */
package app.callbacks;

import co.torravel.mivemex.b2b.challenge.ui.TicketChallengeModalDialog;

public interface TicketDialogCallback {
    void onTicketDialog(TicketChallengeModalDialog newInstance);
}
