package recipe.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DayClickListener
import co.torravel.mivemex.R
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import databinding.RecipeInfoBinding
import com.mikepenz.iconics.IconicsDrawable
import state.RecipeInfoStates.RecipeInfoItem
import util.HashUtils

internal class RecipeInfoAdapter(val listener: ItemClickListener) :
    ListAdapter<RecipeInfoItem, RecipeInfoAdapter.RecipeInfoViewHolder>(RecipeInfoAdapter.ItemDiffCallback) {

    interface ItemClickListener {

        fun onItemClick(id: Long)
    }

    override fun onBindViewHolder(viewHolder: RecipeInfoViewHolder, position: Int) {
        val infoItem = getItem(position)
        val binding = viewHolder.binding
        // The listener is set again on every bind because a recycled holder may now show a
        // different item.
        viewHolder.itemView.setOnClickListener(DayClickListener(2, this, infoItem))
        binding.title.text = infoItem.title
        val tag = infoItem.tag
        binding.tagChip.visibility =
            if (tag == null || tag.isBlank()) View.GONE else View.VISIBLE
        binding.tagChip.text = tag
        val amount = infoItem.amount
        val unit = infoItem.unit
        // A missing part gives text such as "null ml", but the chip is hidden in that case, so it
        // never shows.
        val info = "$amount $unit"
        binding.infoChip.visibility =
            if (unit == null || unit.isBlank() || amount == null || amount.isBlank()) View.GONE else View.VISIBLE
        binding.infoChip.text = info
        binding.infoChip.chipIcon = IconicsDrawable(binding.infoChip.context).apply { icon(CommunityMaterial.b_2.cmd_flask_outline) }
        // The whole group hides only when both chips are hidden: the tag is blank, and the amount
        // or unit is blank.
        binding.itemRecipeInfoGroup.visibility =
            if (((unit == null || unit.isBlank()) || (amount == null || amount.isBlank())) && (tag == null || tag.isBlank())) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeInfoViewHolder {
        val binding = RecipeInfoBinding.bind(HashUtils.inflate(parent, R.layout.item_recipe_info, parent, false))
        return RecipeInfoViewHolder(binding)
    }

    class RecipeInfoViewHolder(internal val binding: RecipeInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<RecipeInfoItem>() {
        /**
         * Whole-item equality, so any changed field rebinds the row.
         */
        override fun a(oldItem: RecipeInfoItem, newItem: RecipeInfoItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by id alone.
         */
        override fun b(oldItem: RecipeInfoItem, newItem: RecipeInfoItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
