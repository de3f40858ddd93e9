/*
 * A paged RecyclerView adapter that shows MeasurementDraft items in a single row layout.
 * onCreateViewHolder inflates the binding into a MealViewHolder. onBindViewHolder then fills the
 * sender label, an icon's visibility, the value, the date and the unit from the item.
 * DIFF_CALLBACK tells the paging differ which items match and when they need rebinding.
 */
package privavex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrivaVexMealItemBinding
import app.ui.textfield.formatLength
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.SenderType
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import measurement.MeasurementDraft
import androidx.paging.PagingDataAdapter

class PrivaVexMealAdapter : PagingDataAdapter<MeasurementDraft, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PrivaVexMealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MealViewHolder(binding)
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder. A null item, such as a
     * placeholder, leaves the recycled row's views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MealViewHolder).run {
            getItem(position)
                ?.let {
                    binding.run {

                        val measurement = it.measurement
                        // Any sender other than PROFESSIONAL gets the patient label.
                        senderName.text = when(measurement.sender) {
                            SenderType.PROFESSIONAL -> itemView.context.getString(R.string.measurements_sender_professional_label)
                            else -> itemView.context.getString(R.string.measurements_sender_patient_label)
                        }
                        // The icon shows only when createdDate is non-null.
                        itemMeasurementSivLiked.isVisible = measurement.createdDate != null
                        valueText.text = it.amount.formatLength(it.unit)
                        // The date uses LONG style in the formatter's default locale.
                        dateText.text = it.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                        // A FOOT or null unit leaves the symbol empty, while any other unit shows
                        // its symbol.
                        unitText.text = it.unit?.takeIf { unit -> unit != UnitOfMeasurement.FOOT }?.symbol ?: ""
                    }
                }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MeasurementDraft>() {
            // Since && binds tighter than ||, items match when the old item's non-null parentId
            // equals the new one's, or otherwise when their recordIds are equal. For example,
            // parentIds 5 and 5 match; with a null parentId, only recordId decides.
            override fun areItemsTheSame(oldItem: MeasurementDraft, newItem: MeasurementDraft): Boolean =
                oldItem.measurement.parentId != null && oldItem.measurement.parentId == newItem.measurement.parentId ||
                        oldItem.measurement.recordId == newItem.measurement.recordId

            // Only measurement.value is compared, so a change in date, unit or sender alone does
            // not rebind the row.
            override fun areContentsTheSame(oldItem: MeasurementDraft, newItem: MeasurementDraft): Boolean =
                oldItem.measurement.value == newItem.measurement.value
        }
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the views directly.
     */
    class MealViewHolder(val binding: PrivaVexMealItemBinding) : RecyclerView.ViewHolder(binding.root)
}
