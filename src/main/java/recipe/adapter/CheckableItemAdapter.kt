/*
 * Shows CheckableItem rows, each a checkbox with a label, and reports item ids to RecyclerView as
 * stable ids. ListAdapter diffs each submitted list through ItemDiffCallback: rows match by id,
 * and a matched row is rebound when the items are not equal. Each bind sets the checkbox, its text
 * and the label, and attaches a fresh ClickActionListener built from this adapter, the item and 1.
 */
package recipe.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import co.torravel.mivemex.message.view.ClickActionListener
import app.databinding.CheckBoxRowBinding
import co.torravel.mivemex.recipe.RecipeUiState.Item.CheckableItem
import util.HashUtils

internal class CheckableItemAdapter(val listener: ItemClickListener) :
    ListAdapter<CheckableItem, CheckableItemAdapter.CheckableViewHolder>(CheckableItemAdapter.ItemDiffCallback) {

    init {
        // Stable ids come from getItemId. RecyclerView refuses to change this flag once the
        // adapter has registered observers, so it is set here in init, before the adapter is
        // attached.
        setHasStableIds(true)
    }

    interface ItemClickListener {

        fun onItemClick(id: Long)
    }

    override fun getItemId(position: Int): Long {
        // With stable ids on, each item's id should be unique within the submitted list, because
        // RecyclerView uses it to keep views and animations with their rows.
        return getItem(position).id
    }

    override fun onBindViewHolder(viewHolder: CheckableViewHolder, position: Int) {
        val checkableItem = getItem(position)
        with(viewHolder) {
            binding.checkBox.isChecked = checkableItem.checked
            // This reads back the state set on the line above. A checked row shows no text, and an
            // unchecked row with count 3 shows "3".
            binding.checkBox.text = if (binding.checkBox.isChecked) null else checkableItem.count.toString()
            binding.label.text = checkableItem.text
            // A new listener is built on every bind, so a recycled row carries the item it now
            // shows rather than an earlier one.
            viewHolder.itemView.setOnClickListener(ClickActionListener(this@CheckableItemAdapter, checkableItem, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val view = HashUtils.inflate(parent, R.layout.check_box_row, parent, false)
        val binding = CheckBoxRowBinding.bind(view)
        return CheckableViewHolder(binding)
    }

    class CheckableViewHolder(internal val binding: CheckBoxRowBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<CheckableItem>() {
        override fun areContentsTheSame(oldItem: CheckableItem, newItem: CheckableItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CheckableItem, newItem: CheckableItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
