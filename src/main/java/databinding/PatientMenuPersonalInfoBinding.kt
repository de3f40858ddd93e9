/*
 * Holds the avatar, title, warning and action views of the patient's own menu row, found once when
 * the row is inflated.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R

/** The patient's own row of the menu (R.layout.item_patient_menu_entry_personal_info). */
class PatientMenuPersonalInfoBinding(
    val root: View,
    val avatar: ImageView,
    val title: TextView,
    val warning: View,
    val action: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PatientMenuPersonalInfoBinding {
            // Inflated without attaching. The next step adds the row to the parent only on
            // request, and does nothing for a null parent.
            val root = inflater.inflate(R.layout.item_patient_menu_entry_personal_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // Lookups run in constructor order; a missing id throws.
            return PatientMenuPersonalInfoBinding(root, root.requireViewById(R.id.avatar), root.requireViewById(R.id.title),
                root.requireViewById(R.id.warning), root.requireViewById(R.id.action))
        }
    }
}
