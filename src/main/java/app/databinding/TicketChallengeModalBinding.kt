package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R

/**
 * The ticket challenge's modal (R.layout.dialog_ticket_challenge_modal), as TicketChallengeModalDialog and
 * TicketChallengeObserver use it: the close button (button1), the loading view, the image and the lock flag, the
 * title and subtitle, the tickets it earns (the goal flow) and the button that leads there.
 */
class TicketChallengeModalBinding(
    val root: View,
    val button1: View,
    val loadingView: View,
    val imageView: ImageView,
    val flagView: View,
    val titleText: TextView,
    val subtitleText: TextView,
    val dialogTicketChallengeModalGoalFlow: View,
    val ticketCountText: TextView,
    val ticketLimitText: TextView,
    val actionButton: Button,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): TicketChallengeModalBinding = TicketChallengeModalBinding(
            root, root.requireViewById(R.id.button1), root.requireViewById(R.id.loadingView), root.requireViewById(R.id.imageView),
            root.requireViewById(R.id.flagView), root.requireViewById(R.id.titleText), root.requireViewById(R.id.subtitleText),
            root.requireViewById(R.id.dialogTicketChallengeModalGoalFlow), root.requireViewById(R.id.ticketCountText),
            root.requireViewById(R.id.ticketLimitText), root.requireViewById(R.id.actionButton),
        )
    }
}
