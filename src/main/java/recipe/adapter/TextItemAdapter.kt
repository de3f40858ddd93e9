/*
 * Shows each TextItem as one line of the form "label: value unit". The label is resolved from the
 * item's text, and the value comes from formatValue. ListAdapter matches rows by id and rebinds
 * them when the items are not equal.
 */
package recipe.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import app.databinding.DualTextBinding
import co.torravel.mivemex.recipe.RecipeUiState.Item.TextItem
import app.ui.support.UiSupportUtils
import util.HashUtils

internal class TextItemAdapter : ListAdapter<TextItem, TextItemAdapter.TextItemViewHolder>(TextItemAdapter.ItemDiffCallback) {
    override fun onBindViewHolder(viewHolder: TextItemViewHolder, position: Int) {
        val textItem = getItem(position)
        with(viewHolder) {
            // The label is resolved with the view's context, so it follows the current resources.
            // For example, label "Weight", value "2" and unit "kg" give "Weight: 2 kg", while an
            // empty unit gives "Weight: 2".
            val text = UiSupportUtils.resolveUiText(binding.secondText.context, textItem.text)
            // The unit follows after a space; trailing whitespace is dropped when it is empty
            binding.secondText.text = "$text: ${textItem.formatValue()}${" ${textItem.unit}".trimEnd()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemViewHolder {
        val view = HashUtils.inflate(parent, R.layout.dual_text, parent, false)
        val binding = DualTextBinding.bind(view)
        return TextItemViewHolder(binding)
    }

    class TextItemViewHolder(internal val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.firstText)

    object ItemDiffCallback : DiffUtil.ItemCallback<TextItem>() {
        /**
         * Any difference in text, value or unit between items with the same id rebinds the row.
         */
        override fun areContentsTheSame(oldItem: TextItem, newItem: TextItem) = oldItem == newItem

        override fun areItemsTheSame(oldItem: TextItem, newItem: TextItem) = oldItem.id == newItem.id
    }
}
