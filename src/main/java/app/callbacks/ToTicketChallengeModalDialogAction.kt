/*
 * A navigation action to the ticket challenge modal dialog. All three arguments are required and
 * have no defaults, so every Bundle it builds holds a title, a modal type id and a ticket count.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class ToTicketChallengeModalDialogAction(val title: String, val modalTypeId: Int, val modalTickets: Int) : NavDirections {
    override val actionId: Int = R.id.action_patientMivemexCare_challenges_to_ticketChallengeModalDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The keys are literal strings, so renaming one here without renaming it where the
            // dialog reads it would leave that argument unfound.
            result.putString("title", this.title)
            result.putInt("modal_type_id", this.modalTypeId)
            result.putInt("modal_tickets", this.modalTickets)
            return result
        }

    override fun toString(): String =
        "ActionPatientMivemexCareChallengesToTicketChallengeModalDialog(title=$title, modalTypeId=$modalTypeId, modalTickets=$modalTickets)"
}
