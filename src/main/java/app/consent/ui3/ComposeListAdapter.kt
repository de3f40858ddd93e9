/*
 * Shows a list of Recommendation items, each row hosting Compose content inside a view from
 * ComposeViewPairBinding. The holder sets the composition strategy once when it is created, and
 * every bind then sets that row's content to ResponsiveTagLayout for the current item. Each layout
 * gets an IndexedItemActionImpl built from the bound position, this adapter and the item, and the
 * public listener is reachable through that adapter reference. Rows are matched by id and rebound
 * only when equals reports a change.
 */
package app.consent.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compose.content.ResponsiveTagLayout
import app.databinding.ComposeViewPairBinding
import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation

class ComposeListAdapter(
    val listener: ComposeItemListener
) : ListAdapter<Recommendation, ComposeListAdapter.ComposeViewHolder>(ComposeDiffCallback.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.second.run {
            // setContent replaces whatever a recycled holder showed before, so the row never keeps
            // Compose content from an earlier item.
            setContent {

                val modifier = Modifier.fillMaxSize()
                ResponsiveTagLayout(
                    item,
                    IndexedItemActionImpl(
                        position,
                        this@ComposeListAdapter,
                        item
                    ),
                    modifier
                )
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComposeViewHolder {
        val binding = ComposeViewPairBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ComposeViewHolder(binding)
    }

    class ComposeViewHolder(
        val binding: ComposeViewPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This runs once per holder, before onBindViewHolder first calls setContent on the
            // same view.
            binding.second.setViewCompositionStrategy(C0.a2_2.a_2.a)
        }

    }

    interface ComposeItemListener {
        fun onItemClicked(itemPosition: Int, recommendationId: Long)
    }

    class ComposeDiffCallback : DiffUtil.ItemCallback<Recommendation>() {

        /**
         * An equal id keeps the row in place; if contents then differ, the row is rebound instead
         * of being removed and inserted.
         */
        override fun areItemsTheSame(left: Recommendation, right: Recommendation): Boolean = left.id == right.id
        override fun areContentsTheSame(oldItem: Recommendation, newItem: Recommendation): Boolean = oldItem == newItem

        companion object {
            /**
             * One shared instance is passed to the ListAdapter constructor for all diffing.
             */
            val DIFF_CALLBACK: ComposeDiffCallback = ComposeDiffCallback()
        }
    }
}
