/*
 * Shows one meal's components as a flat list that mixes type subheaders, component rows and two
 * kinds of separator. getItemViewType maps each item subtype to a number from 0 to 3, and
 * onCreateViewHolder inflates the matching layout for that same number. onBindViewHolder fills
 * only the subheader and component holders; the separator layouts get no data. A component row
 * joins its choices with a localized "or" word, puts recipe choices in bold, and reports the
 * component id to the click listener. BelteDorDiffCallback identifies rows by subtype plus key
 * fields, so DiffUtil rebinds only component rows whose shown data changed.
 */
package co.torravel.mivemex.mealplan.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerTextBinding
import app.databinding.IndexedViewHolder
import co.torravel.mivemex.R
import mealplan.state.DraftMealPlanUiState

/**
 * The click listener is shared by every component row this adapter binds and receives that row's
 * belteDorId.
 */
internal class BelteDorAdapter(private val belteDorClickListener: OnBelteDorClickListener) :
    ListAdapter<DraftMealPlanUiState.DraftMealPlanItem, BelteDorAdapter.BaseViewHolder>(BelteDorDiffCallback) {

    internal class BelteDorTypeViewHolder(val binding: IndexedViewHolder): BaseViewHolder(binding.view)
    internal inner class BelteDorViewHolder(val binding: ContainerTextBinding): BaseViewHolder(binding.root)
    /**
     * Holds the separator layout for view type 2; nothing is bound to it.
     */
    internal class SectionViewHolder(view: View): BaseViewHolder(view)
    /**
     * Holds the type-separator layout for view type 3; nothing is bound to it.
     */
    internal class AddComponentViewHolder(view: View): BaseViewHolder(view)

    fun interface OnBelteDorClickListener {
        fun onClick(id: Long)
    }

    /**
     * Sealed base type so the adapter can hold all four row holders under one view holder type.
     */
    sealed class BaseViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        val belteDor = getItem(position)
        /**
         * This when has no else branch, so it compiles only because these four branches cover
         * every item subtype; the numbers must stay in step with onCreateViewHolder.
         */
        return when (belteDor) {
            is DraftMealPlanUiState.DraftMealPlanItem.BelteDor -> 0
            is DraftMealPlanUiState.DraftMealPlanItem.BelteDorType -> 1
            is DraftMealPlanUiState.DraftMealPlanItem.BelteDorSeparator -> 2
            is DraftMealPlanUiState.DraftMealPlanItem.BelteDorTypeSeparator -> 3
        }
    }

    override fun onBindViewHolder(bindingHolder: BaseViewHolder, position: Int) {
        val belteDor = getItem(position)

        when (bindingHolder) {
            is BelteDorTypeViewHolder -> {
                // View type 1 is only produced for BelteDorType items. Any other item here
                // throws ClassCastException.
                belteDor as DraftMealPlanUiState.DraftMealPlanItem.BelteDorType
                // Subheader title string resource for each meal component type
                bindingHolder.binding.label.setText(
                    when (belteDor.belteDorType.ordinal) {
                        // Picks the subheader string by enum ordinal, and two ordinals share the
                        // dish label; an ordinal above 9 reaches the else branch and throws.
                        0, 2 -> R.string.enum_meal_component_type_dish
                        1 -> R.string.enum_meal_component_type_soup
                        3 -> R.string.enum_meal_component_type_others
                        4 -> R.string.enum_meal_component_type_starter
                        5 -> R.string.enum_meal_component_type_first_dish
                        6 -> R.string.enum_meal_component_type_second_dish
                        7 -> R.string.enum_meal_component_type_side_dish
                        8 -> R.string.enum_meal_component_type_dessert
                        9 -> R.string.enum_meal_component_type_beverage
                        else -> throw RuntimeException("BelteDorType with id: %d does not exists".format(belteDor.belteDorType.code))
                    }
                )
            }

            is BelteDorViewHolder -> {
                belteDor as DraftMealPlanUiState.DraftMealPlanItem.BelteDor
                // For choices "Pasta" (a recipe) and "Salad", the title becomes "Pasta or Salad"
                // with only "Pasta" in bold, where "or" is the localized meal_plan_or string.
                val title = SpannableStringBuilder()
                belteDor.belteDorChoices.withIndex().forEachIndexed { index, choice ->
                    val text = SpannableString(choice.value.name)

                    if (choice.value.isRecipe) {
                        // The span covers the whole name, and its exclusive bounds keep text
                        // appended later from turning bold.
                        text.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            choice.value.name.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    title.append(text)

                    // Adds the separator only between choices, so a single choice has no "or" and
                    // an empty choice list leaves the title empty.
                    if (index < belteDor.belteDorChoices.size - 1) {
                        title.append(" ").append(bindingHolder.binding.root.context.getString(R.string.meal_plan_or)).append(" ")
                    }
                }
                bindingHolder.binding.titleText.text = title
                bindingHolder.binding.container.apply {
                    // Holders are recycled, so the listener is set again on each bind and always
                    // reports the id of the item bound now.
                    setOnClickListener {
                        belteDorClickListener.onClick(belteDor.belteDorId)
                    }
                    // These run after setOnClickListener, which marks a view clickable; resetting
                    // them here leaves rows without a recipe choice inert.
                    isFocusable = belteDor.hasRecipeChoice()
                    isClickable = belteDor.hasRecipeChoice()
                }
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Wraps the inflated root, its divider and its title text; requireViewById throws if
            // either id is missing from the layout.
            0 -> BelteDorViewHolder(inflater.inflate(R.layout.item_draft_meal_component_item, parent, false).let {
                ContainerTextBinding(it as FrameLayout, it.requireViewById<FrameLayout>(R.id.divider), it.requireViewById<TextView>(R.id.titleText))
            })
            // findViewById returns null for the divider if the layout has no view with that id.
            1 -> BelteDorTypeViewHolder(
                inflater.inflate(
                    R.layout.item_draft_meal_component_type,
                    parent,
                    false
                ).let { IndexedViewHolder(it, it.findViewById(R.id.divider), 0) }
            )

            2 -> SectionViewHolder(inflater.inflate(R.layout.item_draft_meal_component_separator, parent, false))
            3 -> AddComponentViewHolder(inflater.inflate(R.layout.item_draft_meal_component_type_separator, parent, false))
            else -> throw IllegalArgumentException("invalid type $viewType")
        }
    }

    /**
     * Rows that are not components always report unchanged contents. Only BelteDor rows are
     * compared field by field.
     */
    private object BelteDorDiffCallback : DiffUtil.ItemCallback<DraftMealPlanUiState.DraftMealPlanItem>() {
        override fun areContentsTheSame(
            oldItem: DraftMealPlanUiState.DraftMealPlanItem,
            newItem: DraftMealPlanUiState.DraftMealPlanItem,
        ) = when {
            oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorType ||
                oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorSeparator ||
                oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorTypeSeparator -> true
            else -> {
                // DiffUtil asks for contents only after areItemsTheSame returned true. For a
                // BelteDor old item, that requires a BelteDor new item.
                oldItem as DraftMealPlanUiState.DraftMealPlanItem.BelteDor
                newItem as DraftMealPlanUiState.DraftMealPlanItem.BelteDor
                // True when both items have a recipe choice or both lack one; that flag drives
                // whether the row is clickable.
                val isMultiRecipe = oldItem.hasRecipeChoice() == newItem.hasRecipeChoice()
                val isSameType = oldItem.belteDorType == newItem.belteDorType
                val isSameOrder = oldItem.displayOrder == newItem.displayOrder
                // Comparing sizes first keeps the indexed lookup into the new list within range.
                var areChoicesSame = oldItem.belteDorChoices.size == newItem.belteDorChoices.size

                if (areChoicesSame) {
                    // Stops at the first choice whose name or recipe flag differs; for example,
                    // [Pasta (recipe), Salad] against [Pasta, Salad] fails at index 0.
                    for (index in oldItem.belteDorChoices.withIndex()) {
                        if (index.value.isRecipe != newItem.belteDorChoices[index.index].isRecipe ||
                            index.value.name != newItem.belteDorChoices[index.index].name) {
                            areChoicesSame = false
                            break
                        }
                    }
                }

                // Any false value makes DiffUtil rebind this row with the new item.
                isMultiRecipe && isSameType && isSameOrder && areChoicesSame
            }
        }

        override fun areItemsTheSame(
            oldItem: DraftMealPlanUiState.DraftMealPlanItem,
            newItem: DraftMealPlanUiState.DraftMealPlanItem,
        ) = when {
            // Pairs of different subtypes fall through to false, so DiffUtil never treats them as
            // the same row.
            oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorType &&
                newItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorType -> {
                oldItem.belteDorType == newItem.belteDorType
            }
            oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDor &&
                newItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDor -> {
                oldItem.belteDorId == newItem.belteDorId
            }
            oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorSeparator &&
                newItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorSeparator -> {
                // A separator is identified by the component that follows it together with the
                // type.
                oldItem.nextBelteDorId == newItem.nextBelteDorId &&
                    oldItem.belteDorType == newItem.belteDorType
            }
            oldItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorTypeSeparator &&
                newItem is DraftMealPlanUiState.DraftMealPlanItem.BelteDorTypeSeparator -> {
                oldItem.belteDorType == newItem.belteDorType
            }
            else -> false
        }
    }
}
