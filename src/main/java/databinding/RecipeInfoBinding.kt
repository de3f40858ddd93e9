package databinding

import android.view.View
import android.widget.TextView
import co.torravel.mivemex.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * A recipe row of the draft meal plan's recipes sheet (R.layout.item_recipe, recipe.adapter.RecipeInfoAdapter): its
 * name, and its category and preparation time chips in one group.
 */
class RecipeInfoBinding(
    val root: View,
    val title: TextView,
    val itemRecipeInfoGroup: ChipGroup,
    val tagChip: Chip,
    val infoChip: Chip,
) {
    companion object {
        fun bind(root: View): RecipeInfoBinding = RecipeInfoBinding(
            root,
            root.requireViewById<TextView>(R.id.title),
            root.requireViewById<ChipGroup>(R.id.item_recipe_info_group),
            root.requireViewById<Chip>(R.id.tag_chip),
            root.requireViewById<Chip>(R.id.info_chip),
        )
    }
}
