/*
 * Delayed reveal for a placeholder row: it shows the view, then disables further delayed reveals
 * on the adapter.
 */
package app.challenge.ui

import androidx.core.view.isVisible

internal class ShowViewRunnable(private val holder: ChallengeListAdapter.PlaceholderViewHolder, private val adapter: ChallengeListAdapter) : Runnable {
    override fun run() {
         holder.itemView.isVisible = true
        adapter.animateOnBind = false
    }
}
