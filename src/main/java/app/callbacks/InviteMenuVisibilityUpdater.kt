/*
 * Shows or hides the share-invite item in the fragment's top navigation menu, doing nothing when
 * the menu lacks it.
 */
package app.callbacks

import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

fun InviteMenuVisibilityUpdater(fragment: ChallengesFragment, visible: Boolean) {
    // The binding!! throws if the fragment's view binding is null.
    val menuItem = fragment.binding!!.topNav.pageTitle.menu.findItem(R.id.share_invite_wellhub)
    if (menuItem != null) {
        menuItem.setVisible(visible)
    }
}
