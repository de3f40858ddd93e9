/*
 * Inflates the appointment card and binds its illustration, title, body and button through
 * requireViewById, which throws for an absent id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.torravel.mivemex.R

/** The menu's appointment card (R.layout.item_patient_menu_entry_appointment_related_available_widget). */
class ChallengeTasksBinding(
    val root: View,
    val illustration: View,
    val title: TextView,
    val body: TextView,
    val button: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChallengeTasksBinding {
            val root = inflater.inflate(R.layout.item_patient_menu_entry_appointment_related_available_widget, parent, false)
            // parent may be null: the card is then inflated without layout parameters from a
            // parent, and attachToParent is skipped rather than failing.
            if (attachToParent) parent?.addView(root)
            return ChallengeTasksBinding(root, root.requireViewById(R.id.illustration), root.requireViewById(R.id.title),
                root.requireViewById(R.id.body), root.requireViewById(R.id.button))
        }
    }
}
