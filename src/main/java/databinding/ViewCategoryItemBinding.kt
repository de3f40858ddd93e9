/*
 * Inflates the menu's category header layout, whose root is itself the text view, so the binding
 * holds that one view as both root and label.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import co.torravel.mivemex.R

/** A section header of the menu (R.layout.item_patient_menu_entry_category). */
class ViewCategoryItemBinding(val root: TextView, val label: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewCategoryItemBinding {
            val root = inflater.inflate(R.layout.item_patient_menu_entry_category, parent, false) as TextView
            // The layout is always inflated detached and only added afterwards when asked; with a
            // null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            return ViewCategoryItemBinding(root, root)
        }
    }
}
