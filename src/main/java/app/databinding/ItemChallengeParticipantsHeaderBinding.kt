/*
 * Inflates the ranking header and looks up its icon and label once, so the adapter sets them
 * without further lookups.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R

/** A challenge's ranking header (R.layout.item_challenge_participants_header): the goal type's icon and label. */
class ItemChallengeParticipantsHeaderBinding(
    val root: View,
    val icon: ImageView,
    val label: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChallengeParticipantsHeaderBinding {
            // Inflated unattached so the parent's layout params apply; a null parent skips the
            // add, and requireViewById throws if either id is missing.
            val root = inflater.inflate(R.layout.item_challenge_participants_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return ItemChallengeParticipantsHeaderBinding(root, root.requireViewById(R.id.icon), root.requireViewById(R.id.label))
        }
    }
}
