/*
 * Shows physical activity log entries in a list whose updates are diffed first by id and then by
 * full equality. Each bound row shows the name, date and time, duration and energy. A tap on the
 * row calls Listener.onItemSelected, except for automatic entries. The row's menu button opens a
 * popup whose edit and delete choices go back to the same Listener with the row's id.
 */
package physicalactivity.ui

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EntityDeleteDao
import app.search.ui.PhysicalActivityLogItemUiState
import co.torravel.mivemex.R
import android.view.View
import app.ui.support.UiSupportUtils

/**
 * An adapter that displays a list of physical activities.
 */
class PhysicalActivitiesAdapter(private val listener: Listener) :
    ListAdapter<PhysicalActivityLogItemUiState, PhysicalActivitiesAdapter.ItemViewHolder>(ItemDiffCallback()) {

    /**
     * Callbacks for actions associated with items in this adapter.
     */
    interface Listener {
        fun onItemSelected(id: Long)
        fun onEdit(id: Long)
        fun onDelete(id: Long)
    }

    /**
     * Maps popup choices to Listener callbacks by menu item id; any id other than edit or delete
     * is ignored.
     */
    class PopupMenuClickListener(
        private val listeners: Listener,
        private val item: PhysicalActivityLogItemUiState
    ) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.edit -> {
                    listeners.onEdit(item.id)
                }

                R.id.delete -> {
                    listeners.onDelete(item.id)
                }

                else -> {}
            }
            // False tells PopupMenu the click was not handled, even after a callback has run.
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(EntityDeleteDao.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val physicalActivity = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context
        // Automatic entries get the custom label appended in parentheses after the name; other
        // entries get nothing appended.
        val customLabel = if (physicalActivity.isAutomatic) {
            " (${context.getString(R.string.custom_physical_activity)})"
        } else {
            ""
        }
        // A non-blank alias replaces the translated name; a null or blank alias falls back to it.
        binding.nameText.text =
            (if (physicalActivity.alias.isNullOrBlank()) physicalActivity.physicalActivityNameTranslated else physicalActivity.alias) + customLabel
        binding.categoriesText.text =
            "${UiSupportUtils.resolveUiText(context, physicalActivity.dateFormatted)}, ${physicalActivity.timeFormatted}"
        // The plural word is chosen from durationInMinutes, so 1 and 45 can get different forms,
        // as in "45 minutes".
        binding.minutesText.text = "${physicalActivity.durationInMinutes} ${
            holder.itemView.resources.getQuantityString(
                R.plurals.minutes,
                physicalActivity.durationInMinutes
            )
        }"
        binding.descriptionText.text = physicalActivity.energyFormatted
        // Automatic rows get a null listener and are made non-clickable, so a recycled holder
        // keeps no tap handler from a manual row.
        if (!physicalActivity.isAutomatic) {
            binding.container
                .setOnClickListener {
                    listener.onItemSelected(physicalActivity.id)
                }
        } else {
            binding.container.setOnClickListener(null)
            binding.container.isClickable = false
        }
        // A new listener is made on every bind, so the popup always acts on the item bound at this
        // position.
        binding.actionButton.setOnClickListener(ItemActionClickListener(holder, binding.actionButton, physicalActivity))
    }

    /**
     * The row's menu button: a popup with edit and delete for this row's log.
     */
    inner class ItemActionClickListener(
        private val holder: ItemViewHolder,
        private val anchor: View,
        private val item: PhysicalActivityLogItemUiState
    ) : View.OnClickListener {
        /**
         * Each tap builds a new popup anchored to the row's menu button.
         */
        override fun onClick(view: View) {
            PopupMenu(holder.itemView.context, anchor).apply {
                inflate(R.menu.menu_record_options)
                setOnMenuItemClickListener(PopupMenuClickListener(listener, item))
            }.show()
        }
    }

    /**
     * View holder for items in the list.
     */
    inner class ItemViewHolder(val binding: EntityDeleteDao) : RecyclerView.ViewHolder(binding.root)

    /**
     * Item callback to compute differences between physical activities.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<PhysicalActivityLogItemUiState>() {
        override fun areContentsTheSame(oldItem: PhysicalActivityLogItemUiState, newItem: PhysicalActivityLogItemUiState): Boolean {
            // Contents use the state's equality, so a change in any field rebinds the row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PhysicalActivityLogItemUiState,
            newItem: PhysicalActivityLogItemUiState
        ): Boolean {
            // Rows keep their identity by log id, so an edited entry is rebound in place rather
            // than removed and inserted.
            return oldItem.id == newItem.id
        }
    }
}
