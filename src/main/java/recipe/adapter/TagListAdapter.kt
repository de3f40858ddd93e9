/*
 * Shows each TagList as a single text line listing its tags. ListAdapter matches rows by id and
 * rebinds them when the TagList values are not equal.
 */
package recipe.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import app.databinding.TextPairBinding
import co.torravel.mivemex.recipe.RecipeUiState.Item.TagList
import util.HashUtils

internal class TagListAdapter : ListAdapter<TagList, TagListAdapter.TagListViewHolder>(TagListAdapter.ItemDiffCallback) {
    override fun onBindViewHolder(viewHolder: TagListViewHolder, position: Int) {
        val tagListState = getItem(position)
        with(viewHolder) {
            // The separator comes from a string resource, so it can vary with locale. An empty tag
            // list produces an empty string, and tags "a" and "b" with separator ", " produce "a,
            // b".
            binding.secondText.text = tagListState.tags.joinToString(binding.secondText.context.getString(R.string.join_separator))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagListViewHolder {
        val view = HashUtils.inflate(parent, R.layout.text_pair, parent, false)
        val binding = TextPairBinding.bind(view)
        return TagListViewHolder(binding)
    }

    class TagListViewHolder(internal val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.firstText)

    /**
     * Rows match by id and are rebound when the whole TagList differs, for example when a tag is
     * added.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<TagList>() {
        override fun areContentsTheSame(oldItem: TagList, newItem: TagList): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TagList, newItem: TagList): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
