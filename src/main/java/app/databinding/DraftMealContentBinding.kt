package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R

/**
 * One meal of the draft meal plan (R.layout.item_draft_meal): name, time, the expand button and its icon, the
 * nutrition information header, the notes and the components' list.
 */
class DraftMealContentBinding(
    val root: ViewGroup,
    val name: TextView,
    val time: TextView,
    val notes: TextView,
    val itemDraftMealNotesGroup: View,
    val itemDraftMealContent: View,
    val itemDraftMealList: RecyclerView,
    val button: View,
    val header: View,
    val icon: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DraftMealContentBinding {
            val root = inflater.inflate(R.layout.item_draft_meal, parent, false) as ViewGroup
            if (attachToParent) parent?.addView(root)
            fun <T : View> v(id: Int): T = root.requireViewById(id)
            return DraftMealContentBinding(root, v(R.id.name), v(R.id.time), v(R.id.notes), v(R.id.itemDraftMealNotesGroup),
                v(R.id.itemDraftMealContent), v(R.id.itemDraftMealList), v(R.id.button), v(R.id.header), v(R.id.icon))
        }
    }
}
