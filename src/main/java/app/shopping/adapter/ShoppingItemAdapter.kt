/*
 * Pages shopping list items into checkable rows that show the item name, an optional detail line
 * built from the item's amounts, and a checkbox. A row is dimmed and struck through once its item
 * has a date. A tap on the row goes to onItemToggle, and the row's popup menu sends edit and
 * delete to the listener. Diffing counts two items as the same only when they are equal, and
 * redraws a row when its dated state, name, weight or price changes.
 */
package app.shopping.adapter

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.model2.ShoppingListItem
import app.databinding.ChallengeBindingContainer
import androidx.paging.PagingDataAdapter
import co.torravel.mivemex.R

class ShoppingItemAdapter(
    val listener: ItemListener
) : PagingDataAdapter<ShoppingListItem, ShoppingItemAdapter.ItemViewHolder>(ItemDiffCallback) {

    interface ItemListener {
        fun onItemToggle(item: ShoppingListItem)
        fun onItemEdit(item: ShoppingListItem)
        fun onItemDelete(item: ShoppingListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val binding =
            ChallengeBindingContainer.inflate(inflater, parent, false)
        val vm =
            ItemViewHolder(binding)
        return vm
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // With paging placeholders getItem can return null, and such a row keeps whatever it last
        // showed.
        if (item == null) return

        // style
        val checked = item.hasDate()
        // A checked row is drawn at half opacity.
        val alpha = if (checked) 0.5f else 1f

        // value to show in detail text view
        val detailText = item.let {
            // The amounts chosen for the item: weight holds the meals served, price the grams.
            val weight = it.extraId
            val price = it.weight
            // The cases are tried in order: fixed amounts first, then the automatic range, and
            // otherwise no detail.
            when {
                weight != null || price != null -> {
                    // The meals-served text wins when both values are set, and the grams text is
                    // used only without a meal value, so extraId null and weight 250 give the
                    // grams string with 250.
                    val detail = when {
                        weight != null -> {
                            // The value is truncated to Int, and that Int both selects the plural
                            // form and is the number printed.
                            val w = weight.toInt()
                            holder.itemView.resources.getQuantityString(
                                R.plurals.model_shopping_list_item_meals_served,
                                w,
                                w
                            )
                        }

                        else -> null
                    } ?: when {
                        price != null -> {
                            holder.itemView.resources.getString(
                                R.string.model_shopping_list_item_quantity_in_grams,
                                price
                            )
                        }

                        else -> null
                    }
                    detail
                }

                // Used only when there is no weight or price. It joins both parts as "weight,
                // quantity". Equal values show one number; otherwise the range passes the current
                // (lowest) value first, then the max.
                it.isAutomatic -> {
                    val qCur = it.quantity
                    val qMax = it.price
                    val quantity = when {
                        // Equal values give a single grams figure, while quantity 200 and price
                        // 300 give the range string with 200 and 300.
                        qCur == qMax -> holder.itemView.resources.getString(
                            R.string.model_shopping_list_item_quantity_in_grams,
                            qCur
                        )

                        else -> holder.itemView.resources.getString(
                            R.string.model_shopping_list_item_range_quantity_in_grams,
                            qCur,
                            qMax
                        )
                    }
                    val wCur = it.unitId
                    val wMax = it.categoryId
                    val weight = when {
                        // The plural form is chosen by wCur truncated to Int, while the value
                        // passed to the text is wCur itself.
                        wCur == wMax -> holder.itemView.resources.getQuantityString(
                            R.plurals.model_shopping_list_item_meals_served,
                            wCur.toInt(),
                            wCur
                        )

                        else -> holder.itemView.resources.getString(
                            R.string.model_shopping_list_item_range_meals_served,
                            wCur,
                            wMax
                        )
                    }

                    "$weight, $quantity"
                }

                else -> null
            }
        }

        // bind information with views
        holder.binding.apply {
            name.apply {
                this.alpha = alpha

                text = item.displayName
                // The strike flag is added or removed instead of replacing all flags, so the view
                // keeps its other paint flags; the removal matters because a reused view may still
                // carry the strike from an earlier checked item.
                paintFlags = if (checked) {
                    paintFlags or STRIKE_THRU_TEXT_FLAG
                } else {
                    paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            detail.apply {
                // Hidden when there is no detail text, which includes the final case that yields
                // null.
                isVisible = !detailText.isNullOrBlank()
                this.alpha = alpha

                text = detailText
                paintFlags = if (checked) {
                    paintFlags or STRIKE_THRU_TEXT_FLAG
                } else {
                    paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            // The checkbox only mirrors the dated state; changing it is left to onItemToggle
            // through the row click.
            checkbox.isChecked = checked

            row.setOnClickListener {
                listener.onItemToggle(item)
            }

            // The menu listener is replaced on each bind so that it acts on the item now shown; a
            // menu id other than edit or delete throws.
            holder.menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> listener.onItemEdit(item)
                    R.id.delete -> listener.onItemDelete(item)
                    else -> throw IllegalArgumentException("Unknown menu item: ${it.title}")
                }
                true
            }

            menuButton.setOnClickListener {
                holder.menu.show()
            }
        }
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<ShoppingListItem>() {
        override fun areContentsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem): Boolean {
            // extraId, quantity and the automatic range fields are not compared, so a change only
            // in those does not redraw the row.
            return oldItem.hasDate() == newItem.hasDate() &&
                    oldItem.displayName == newItem.displayName &&
                    oldItem.weight == newItem.weight &&
                    oldItem.price == newItem.price
        }

        override fun areItemsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem): Boolean {
            // Items are matched by equals on the whole item, so a change in any field that equals
            // compares makes DiffUtil treat it as a removal plus an insertion, not an in-place
            // update.
            return oldItem == newItem
        }
    }

    inner class ItemViewHolder(
        val binding: ChallengeBindingContainer
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder has one popup, anchored to its menu button, inflated once in init and reused
         * on every bind.
         */
        val menu =
            PopupMenu(binding.root.context, binding.menuButton)

        init {
            menu.menuInflater.inflate(R.menu.menu_shopping_list_item_options, menu.menu)
        }
    }
}
