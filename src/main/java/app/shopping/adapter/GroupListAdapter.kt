/*
 * Pages list entries into RecyclerView rows that show a name, an optional count line and a
 * done/total progress bar, and forwards row taps and popup-menu choices to the listener. Each
 * holder is created with its popup menu already inflated, and onBindViewHolder resets its texts
 * and listeners for the entry at that position. Entries with a groupId take their progress from
 * their items, while other entries use their stored order and count. Diffing matches rows by
 * recordId and redraws a row when its name, count or order changes.
 */
package app.shopping.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.model2.ListEntry
import app.databinding.GroupItemBinding
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.data.model2.ShoppingListItem
import co.torravel.mivemex.R

class GroupListAdapter(
    val listener: GroupListener
) : PagingDataAdapter<ListEntry, GroupListAdapter.GroupViewHolder>(GroupDiffCallback) {

    interface GroupListener {
        fun onGroupClick(item: ListEntry)
        fun onGroupRename(item: ListEntry)
        fun onGroupRemove(item: ListEntry)
        fun onGroupShare(item: ListEntry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val binding =
            GroupItemBinding.inflate(inflater, parent, false)
        val vm =
            GroupViewHolder(binding)
        return vm
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = getItem(position)
        // With paging placeholders getItem can return null, and such a row keeps whatever it last
        // showed.
        if (item == null) return

        holder.itemView.setOnClickListener { listener.onGroupClick(item) }

        // bind information with views
        holder.binding.apply {
            name.text = item.name
            // groupId is both the plural selector and the printed number, so groupId 3 picks the
            // plural form for 3 and prints 3; without a groupId the text is null and the view is
            // hidden.
            val quantityText = item.groupId?.let {
                root.context.resources.getQuantityString(
                    R.plurals.fragment_shopping_lists_information_number_of_weeks,
                    it,
                    it
                )
            }
            quantity.text = quantityText
            quantity.isVisible = item.groupId != null

            // With a groupId, done counts the items that have a date and total is the item count,
            // so 2 dated items out of 5 give 2 of 5; without a groupId, order and count serve as
            // done and total.
            val (done, total) = item.let {
                if (it.groupId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val items = it.items as List<ShoppingListItem>
                    val done = items.count { e -> e.hasDate() }
                    val total = items.size
                    done to total
                } else {
                    it.order to it.count
                }
            }

            status.text = status.context.getString(R.string.fragment_shopping_lists_completed_progress, done, total)
            // Max is set before progress because ProgressBar clamps progress to the current max,
            // which may still be a previous binding's smaller value.
            progress.max = total
            progress.progress = done

            // The progress group is hidden for a group with no items, and for any other entry
            // whose count is zero.
            statusGroup.isVisible = if (item.groupId != null) {
                item.items.isNotEmpty()
            } else {
                total != 0
            }

            // Listeners are set again on every bind because holders and their menus are reused for
            // other entries; a menu id other than these three throws.
            holder.menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.share -> listener.onGroupShare(item)
                    R.id.rename -> listener.onGroupRename(item)
                    R.id.remove -> listener.onGroupRemove(item)
                    else -> throw IllegalArgumentException("Unknown menu item: ${it.title}")
                }
                // Returning true marks the menu click as handled.
                true
            }

            menuButton.setOnClickListener { holder.menu.show() }
        }
    }

    /** Tells [callback] whether the lists are being refreshed. */
    fun setCallbacks(callback: (Boolean) -> Unit) {
        // Each call adds another listener, which reports true while the refresh load is Loading
        // and false for any other refresh state.
        addLoadStateListener { callback(it.refresh is LoadState.Loading) }
    }

    /** No row stays marked: every row is bound again. */
    fun clearSelection() {
        // Rebinds rows 0 to itemCount-1 without changing the data, so each row is drawn again from
        // its entry.
        notifyItemRangeChanged(0, itemCount)
    }

    object GroupDiffCallback : DiffUtil.ItemCallback<ListEntry>() {
        /**
         * Only name, count and order are compared, so a change only in groupId or items does not
         * redraw a row.
         */
        override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
            return oldItem.name == newItem.name &&
                    oldItem.count == newItem.count &&
                    oldItem.order == newItem.order
        }

        override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
            // Identity is recordId, so an entry keeps its row when its other fields change.
            return oldItem.recordId == newItem.recordId
        }
    }

    inner class GroupViewHolder(
        val binding: GroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder has one popup, anchored to its menu button, inflated once in init and reused
         * on every bind.
         */
        val menu =
            PopupMenu(binding.root.context, binding.menuButton)

        init {
            menu.menuInflater.inflate(R.menu.menu_shopping_list_options_popup, menu.menu)
        }
    }
}
