/*
 * Renders the draft meal plan as a list of meal cards. Each card shows a name, a time and
 * linkified notes, and an expandable body that holds a nested BelteDorAdapter for the meal's
 * components. Header clicks and expand toggles go to MealItemListener with the meal id. Component
 * clicks go to the OnBelteDorClickListener shared by every card's nested adapter. Cards are diffed
 * and given stable ids by meal id.
 */
package co.torravel.mivemex.mealplan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DraftMealContentBinding
import app.resources.drawable
import app.text.linkifyAllText
import app.extensions.resolveColor
import androidx.transition.TransitionManager
import app.transition.SimpleTransition
import app.ui3.PageSelectionListener
import co.torravel.mivemex.R
import mealplan.state.DraftMealPlanUiState

internal class MealPlanAdapter(
    internal var host: PageSelectionListener?,
    private val mealListener: MealItemListener,
    private val componentClickListener: BelteDorAdapter.OnBelteDorClickListener
    ) :
    ListAdapter<DraftMealPlanUiState.MealUiState, MealPlanAdapter.MealViewHolder>(MealPlanDiffCallback) {
    init {
        // Stable ids come from getItemId, so meal ids must be unique within the submitted list.
        setHasStableIds(true)
    }

    internal object MealPlanDiffCallback : DiffUtil.ItemCallback<DraftMealPlanUiState.MealUiState>() {
        override fun areContentsTheSame(
            oldItem: DraftMealPlanUiState.MealUiState,
            newItem: DraftMealPlanUiState.MealUiState,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: DraftMealPlanUiState.MealUiState,
            newItem: DraftMealPlanUiState.MealUiState,
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    interface MealItemListener {
        fun onItemClicked(id: Long)
        fun onItemChecked(id: Long, checked: Boolean)
    }

    override fun getItemId(position: Int) = getItem(position).id

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        val meal = getItem(position)
        holder.binding.run {
            name.text = meal.name
            time.text = meal.time
            notes.text = meal.notes
            linkifyAllText(notes)
            itemDraftMealNotesGroup.isVisible = !meal.notes.isNullOrBlank()

            // Animates the visibility changes that follow on this card.
            TransitionManager.beginDelayedTransition(root, SimpleTransition())
            itemDraftMealContent.isVisible = meal.expanded
            itemDraftMealList.isVisible = meal.mealComponents.isNotEmpty()

            // Toggles the expanded state of the meal
            button.setOnClickListener {
                // Sends the inverse of the expanded flag from the bound meal; the card changes
                // only after the listener updates state and a new list is submitted.
                mealListener.onItemChecked(meal.id, !meal.expanded)
            }
            header.apply{
                // The header is hidden when the meal has no nutrition information, so it cannot
                // take clicks then.
                isVisible = meal.nutritionInformationAvailable
                setOnClickListener { mealListener.onItemClicked(meal.id) }
            }

            icon.setImageDrawable(icon.context.drawable(if (meal.expanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more))
            // Each card's nested list is replaced with the bound meal's components, and that
            // adapter's own DiffUtil works out the row changes.
            holder.adapter.submitList(meal.mealComponents)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        return MealViewHolder(DraftMealContentBinding.inflate(LayoutInflater.from(parent.context), parent, false), host)
    }

    inner class MealViewHolder(val binding: DraftMealContentBinding, val host: PageSelectionListener?) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Each view holder owns one nested adapter for its whole life and reuses it across
             * meals when the holder is recycled.
             */
            internal val adapter: BelteDorAdapter =
                BelteDorAdapter(componentClickListener)

            init {
                binding.itemDraftMealList.adapter = adapter
                binding.notes.setLinkTextColor(binding.notes.resolveColor(R.attr.menuPrimaryForegroundColor))
            }
    }
}
