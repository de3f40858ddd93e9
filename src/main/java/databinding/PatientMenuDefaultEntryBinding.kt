/*
 * Holds the views of a default menu entry row, found once when the row is inflated.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R

/** A menu entry's row (R.layout.item_patient_menu_entry_default): icon, title, loader and the "new" tag. */
class PatientMenuDefaultEntryBinding(
    val root: View,
    val image: ImageView,
    val title: TextView,
    val loading: View,
    val newTag: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PatientMenuDefaultEntryBinding {
            // Inflated detached so the parent still sets its layout params. The row is added only
            // when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.item_patient_menu_entry_default, parent, false)
            if (attachToParent) parent?.addView(root)
            // The new_tag id fills newTag; a missing id throws from requireViewById.
            return PatientMenuDefaultEntryBinding(root, root.requireViewById(R.id.image), root.requireViewById(R.id.title),
                root.requireViewById(R.id.loading), root.requireViewById(R.id.new_tag))
        }
    }
}
