/*
 * Lists meal entries as cards. Each bind writes the meal name and a short localized time, then
 * picks an image, its alpha and a card color from the meal type. It then attaches add, day and
 * remove click listeners, each holding this adapter and the meal. The public EntryListener
 * declares the date and time change callbacks, and those click objects can reach it through the
 * adapter reference. Diffing treats a row as the same only when both the meal id and the value
 * from dateTime.b() match, and it compares contents with equals.
 */
package app.consent.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DayClickListener
import app.databinding.EntryBinding
import extensions.themeColor
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import ui.state.UiState.PrivaVexUiState.PrivaVexMealUiState

class EntryAdapter(
    val listener: EntryListener
) : ListAdapter<PrivaVexMealUiState, EntryAdapter.EntryViewHolder>(EntryDiffCallback.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        with(holder.binding) {
            val mealUiState = getItem(position)
            titleText.text = mealUiState.mealName
            // toLocalTime drops the date, so two meals on different days at the same clock time
            // show the same text.
            val time = mealUiState.dateTime.toLocalTime()
            // The SHORT localized style follows the default locale. For example, 08:30 becomes
            // "8:30 AM" in a US locale and "08:30" in a German one.
            val formattedDate = DateTimeFormatter
                .ofLocalizedTime(FormatStyle.SHORT)
                .format(time)
            timeText.text = formattedDate
            // Meal types are grouped so each group shares one look. For example, BREAKFAST and
            // MORNING_SNACK both get food_photo at alpha 0.25 on the background_breakfast color,
            // and all five EVENING_SNACK values share food_he at 0.2.
            when (mealUiState.mealType) {
                UiDataType.BREAKFAST,
                UiDataType.MORNING_SNACK -> {
                    // Every branch sets alpha, image and card color together, so a recycled row
                    // does not keep the previous meal's look. A lower alpha such as 0.2 lets more
                    // of the card color show through the image than 0.5 does.
                    image.alpha = 0.25f
                    image.setImageResource(R.drawable.food_photo)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_breakfast))
                }

                UiDataType.NOON_SNACK,
                UiDataType.DINNER -> {
                    image.alpha = 0.4f
                    image.setImageResource(R.drawable.food_nz)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_noon_snack))
                }

                UiDataType.AFTERNOON_SNACK,
                UiDataType.LUNCH -> {
                    image.alpha = 0.3f
                    image.setImageResource(R.drawable.shutterstock_114860113)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_afternoon_snack))
                }

                UiDataType.EVENING_SNACK,
                UiDataType.EVENING_SNACK_2,
                UiDataType.EVENING_SNACK_3,
                UiDataType.EVENING_SNACK_4,
                UiDataType.EVENING_SNACK_5 -> {
                    image.alpha = 0.2f
                    image.setImageResource(R.drawable.food_he)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_evening_snack))
                }

                UiDataType.LATE_DINNER -> {
                    image.alpha = 0.3f
                    image.setImageResource(R.drawable.food_is)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_late_dinner))
                }

                UiDataType.MIDNIGHT_SNACK -> {
                    image.alpha = 0.5f
                    image.setImageResource(R.drawable.tropea_sea_sun)
                    card.setCardBackgroundColor(
                        card.themeColor(R.attr.background_midnight_snack))
                }
            }
            // Listeners are replaced on every bind so each holds the current meal, not one from a
            // recycled row. Enabled and activated states are reset for the same reason, including
            // the buttons a tap on add or remove disables.
            mealButton.isEnabled = true
            addButton.isEnabled = true
            removeButton.isEnabled = true
            // The listener receives the whole row binding and the card itself, so a tap can change
            // views other than the one tapped.
            with(addCard) {
                isEnabled = true
                isActivated = false
                setOnClickListener(
                    DiaryDateAddListener(
                        holder.binding,
                        this,
                        this@EntryAdapter,
                        mealUiState
                    )
                )
            }
            // The day view's listener is rebuilt on each bind with this adapter and the current
            // meal, and 1 is passed through unchanged.
            dayView.run {
                isEnabled = true
                setOnClickListener(
                    DayClickListener(
                        1,
                        this@EntryAdapter,
                        mealUiState
                    )
                )
            }
            // This mirrors the add card: it is re-enabled, deactivated and given a listener
            // holding the whole binding and the current meal.
            with(removeCard) {
                isEnabled = true
                isActivated = false
                setOnClickListener(
                    DiaryDateRemoveListener(
                        holder.binding,
                        this,
                        this@EntryAdapter,
                        mealUiState
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {

        // Inflating with attachToRoot false leaves adding the view to RecyclerView. The binding is
        // then bound to the inflated root.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.entry, parent, false)
        val binding = EntryBinding.bind(view)
        return EntryViewHolder(binding)
    }

    class EntryViewHolder(
        val binding: EntryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * getItemViewType is not overridden, so every row reports the default 0, which matches
             * this constant.
             */
            const val VIEW_TYPE = 0
        }
    }

    interface EntryListener {
        fun onDateChanged(mealId: Long, dateTime: LocalDate)

        fun onTimeChanged(mealId: Long, dateTime: LocalDate)

        fun onDateTimeChanged(mealId: Long, dateTime: LocalDateTime)
    }

    class EntryDiffCallback : DiffUtil.ItemCallback<PrivaVexMealUiState>() {

        /**
         * The same meal at two different dateTime.b() values counts as two distinct rows. A change
         * in that value therefore shows as a removal plus an insertion, not as an in-place update.
         */
        override fun areItemsTheSame(
            left: PrivaVexMealUiState,
            right: PrivaVexMealUiState
        ): Boolean = left.mealId == right.mealId && left.dateTime.b() == right.dateTime.b()

        /**
         * When this returns true, the row is left as bound and onBindViewHolder is not called for
         * it.
         */
        override fun areContentsTheSame(
            oldItem: PrivaVexMealUiState,
            newItem: PrivaVexMealUiState
        ): Boolean = oldItem == newItem

        companion object {
            val DIFF_CALLBACK: EntryDiffCallback = EntryDiffCallback()
        }
    }
}
