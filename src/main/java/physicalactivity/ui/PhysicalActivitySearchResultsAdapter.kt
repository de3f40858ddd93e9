/*
 * Pages search results into a list that mixes category headers with result rows, and each kind has
 * its own holder and layout. getItemViewType maps Category to 0 and Result to 1.
 * onCreateViewHolder inflates the binding that matches the type, and onBindViewHolder casts the
 * item to the kind its holder expects. Result rows show a capitalised label, show a minutes count
 * only for Item entries, and run onSelected on tap. ResultsDiffCallback tells rows apart by kind,
 * title and id, and compares contents by name, minutes or title.
 */
package physicalactivity.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.torravel.mivemex.R
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerTextBinding
import app.databinding.SummaryTextBinding
import androidx.paging.PagingDataAdapter
import app.search.ui.SearchPhysicalActivityResultUiState

/**
 * An adapter for displaying search results and their categories.
 */
class PhysicalActivitySearchResultsAdapter :
    PagingDataAdapter<SearchPhysicalActivityResultUiState, PhysicalActivitySearchResultsAdapter.SearchResultViewHolder>(
        ResultsDiffCallback.DIFF_CALLBACK
    ) {
    /**
     * getItem gives null only for a placeholder, so a null here throws instead of yielding a type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchPhysicalActivityResultUiState.Category -> 0
            is SearchPhysicalActivityResultUiState.Result -> 1
            null -> throw IllegalArgumentException("placeholders are disabled")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The numbers must match getItemViewType: 0 builds a category holder and 1 a result
        // holder; any other value throws.
        return when (viewType) {
            0 -> SearchResultViewHolder.CategoryViewHolder(
                SummaryTextBinding.inflate(layoutInflater, parent, false)
            )

            1 -> SearchResultViewHolder.ResultViewHolder(
                ContainerTextBinding.inflate(layoutInflater, parent, false)
            )

            else -> throw IllegalArgumentException("invalid type $viewType")
        }
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Each cast relies on the holder having been created for this item's view type, so holder
        // kind and item kind always agree.
        val item = getItem(position)
        when (holder) {
            is SearchResultViewHolder.CategoryViewHolder -> holder.bind(item as SearchPhysicalActivityResultUiState.Category)

            is SearchResultViewHolder.ResultViewHolder -> holder.bind(item as SearchPhysicalActivityResultUiState.Result)
        }
    }

    /**
     * Base class for view holders displayed by [PhysicalActivitySearchResultsAdapter].
     */
    sealed class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * View holder to display a category.
         */
        class CategoryViewHolder(private val binding: SummaryTextBinding) :
            SearchResultViewHolder(binding.root) {

            internal fun bind(item: SearchPhysicalActivityResultUiState.Category) {
                // A category row only shows its title and has no click handling.
                binding.secondText.setText(item.title)
            }
        }

        /**
         * View holder to display search results.
         */
        class ResultViewHolder(private val binding: ContainerTextBinding) : SearchResultViewHolder(binding.root) {

            /**
             * The divider view is cast to TextView and shows the label with its first character
             * uppercased, so "running" becomes "Running".
             */
            internal fun bind(item: SearchPhysicalActivityResultUiState.Result) {
                (binding.divider as TextView).text = item.label().replaceFirstChar { it.uppercase() }
                binding.titleText.run {
                    // Section results hide the minutes view and clear its text, so a recycled view
                    // never shows an old count.
                    isVisible = item is SearchPhysicalActivityResultUiState.Result.Item
                    // For an Item with 30 minutes this gives "30 " plus the plural form chosen for
                    // minutes converted with toInt(), here 30.
                    text = if (item is SearchPhysicalActivityResultUiState.Result.Item) {
                        "${item.minutes} ${this@run.context.resources.getQuantityText(R.plurals.unit_time_minute, item.minutes.toInt())}"
                    } else {
                        null
                    }
                }
                // The listener is replaced on every bind, so a recycled view never fires the
                // previous item's callback. Results without onSelected do nothing on tap.
                itemView.setOnClickListener {
                    item.onSelected?.invoke()
                }
            }
        }
    }

    /**
     * A [DiffUtil.ItemCallback] which generates diff updates for [SearchPhysicalActivityResultUiState] items.
     */
    class ResultsDiffCallback : DiffUtil.ItemCallback<SearchPhysicalActivityResultUiState>() {

        override fun areContentsTheSame(
            oldItem: SearchPhysicalActivityResultUiState,
            newItem: SearchPhysicalActivityResultUiState
        ): Boolean {
            // Any two categories count as equal in content whatever their titles, because
            // areItemsTheSame already matched those titles. Items compare name and minutes,
            // Sections compare title, and mixed kinds never match.
            return when (oldItem) {
                is SearchPhysicalActivityResultUiState.Category -> newItem is SearchPhysicalActivityResultUiState.Category
                is SearchPhysicalActivityResultUiState.Result -> when (oldItem) {
                    is SearchPhysicalActivityResultUiState.Result.Item -> when (newItem) {
                        is SearchPhysicalActivityResultUiState.Result.Item -> oldItem.name == newItem.name && oldItem.minutes == newItem.minutes
                        else -> false
                    }

                    is SearchPhysicalActivityResultUiState.Result.Section -> when (newItem) {
                        is SearchPhysicalActivityResultUiState.Result.Section -> oldItem.title == newItem.title
                        else -> false
                    }
                }
            }
        }

        override fun areItemsTheSame(
            oldItem: SearchPhysicalActivityResultUiState,
            newItem: SearchPhysicalActivityResultUiState
        ): Boolean {
            // Categories are the same item when their titles match; a category never matches a
            // result.
            return when (oldItem) {
                is SearchPhysicalActivityResultUiState.Category -> {
                    when (newItem) {
                        is SearchPhysicalActivityResultUiState.Category -> oldItem.title == newItem.title
                        is SearchPhysicalActivityResultUiState.Result -> false
                    }
                }

                is SearchPhysicalActivityResultUiState.Result -> {
                    when (oldItem) {
                        is SearchPhysicalActivityResultUiState.Result.Item -> {
                            // Both id and isSelected must match, so an Item whose selection
                            // changes counts as a different item rather than a rebound one.
                            when (newItem) {
                                is SearchPhysicalActivityResultUiState.Result.Item -> oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected

                                else -> false
                            }
                        }

                        is SearchPhysicalActivityResultUiState.Result.Section -> {
                            // Sections are matched by id alone.
                            when (newItem) {
                                is SearchPhysicalActivityResultUiState.Result.Section -> oldItem.id == newItem.id
                                else -> false
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * This one shared instance is passed to the PagingDataAdapter constructor.
             */
            val DIFF_CALLBACK = ResultsDiffCallback()
        }
    }
}
