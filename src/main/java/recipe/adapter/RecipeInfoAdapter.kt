/*
 * Shows one row per Recipes.Recipe: the name, an optional category chip and an optional duration
 * chip with a flask icon. Clicks report the recipe id to the listener passed to the constructor.
 * ListAdapter diffs new lists through ItemDiffCallback, which matches rows by id and rebinds them
 * when the recipes are not equal. Visibility is set on every bind, both for each chip and for
 * their shared group, because recycled views keep whatever state an earlier bind left on them.
 */
package recipe.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import databinding.RecipeInfoBinding
import com.mikepenz.iconics.IconicsDrawable
import recipe.Recipes
import util.HashUtils

internal class RecipeInfoAdapter(val listener: ItemClickListener) :
    ListAdapter<Recipes.Recipe, RecipeInfoAdapter.RecipeInfoViewHolder>(RecipeInfoAdapter.ItemDiffCallback) {

    interface ItemClickListener {

        fun onItemClick(id: Long)
    }

    override fun onBindViewHolder(viewHolder: RecipeInfoViewHolder, position: Int) {
        val infoItem = getItem(position)
        val binding = viewHolder.binding
        // The lambda captures this bind's item, so a recycled row reports the id of the recipe it
        // now shows.
        viewHolder.itemView.setOnClickListener { listener.onItemClick(infoItem.id) }
        binding.title.text = infoItem.name
        val tag = infoItem.categoryText
        // A null, empty or whitespace-only category, such as "  ", hides the chip. Its text is
        // still assigned on the next line.
        binding.tagChip.visibility =
            if (tag == null || tag.isBlank()) View.GONE else View.VISIBLE
        binding.tagChip.text = tag
        // The recipe's preparation time (hours:minutes); hidden when the recipe has none.
        val info = infoItem.duration
        binding.infoChip.visibility =
            if (info == null || info.isBlank()) View.GONE else View.VISIBLE
        binding.infoChip.text = info
        // A new icon drawable is built on every bind, using the chip's own context.
        binding.infoChip.chipIcon = IconicsDrawable(binding.infoChip.context).apply { icon(CommunityMaterial.Icon.cmd_flask_outline) }
        // The whole group hides only when both chips are hidden: the tag and the time are blank.
        binding.itemRecipeInfoGroup.visibility =
            if ((info == null || info.isBlank()) && (tag == null || tag.isBlank())) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeInfoViewHolder {
        val binding = RecipeInfoBinding.bind(HashUtils.inflate(parent, R.layout.item_recipe, parent, false))
        return RecipeInfoViewHolder(binding)
    }

    class RecipeInfoViewHolder(internal val binding: RecipeInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    /**
     * Rows count as the same recipe when their ids match. Their contents count as the same only
     * when the recipes are equal.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<Recipes.Recipe>() {
        override fun areContentsTheSame(oldItem: Recipes.Recipe, newItem: Recipes.Recipe): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Recipes.Recipe, newItem: Recipes.Recipe): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
