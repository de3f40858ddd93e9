/*
 * Renders a list of WorkoutStreakUiState days as cards, one per item, through ListAdapter's
 * diffing. Items are matched by date and redrawn only when hasLogs, weekday, isFuture or isToday
 * differ, which are exactly the fields onBindViewHolder reads.
 */
package app.consent.ui3

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.CardItemBinding
import ui.state.WorkoutStreakUiState

class ConsentListAdapter : ListAdapter<WorkoutStreakUiState, ConsentListAdapter.ConsentViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
    val item = getItem(position)
    // A null item leaves the recycled card unchanged from its last bind.
    if (item != null) {
      // Only today's card gets a tinted background; other cards are set transparent, so a recycled
      // card never keeps the tint.
      val backgroundColor =
        if (item.isToday) {
          Color.parseColor("#80FFFFFF")
        } else {
          Color.TRANSPARENT
        }
      val strokeColor = if (item.hasLogs) Color.parseColor("#F3705A") else Color.TRANSPARENT
      // Zero clears the image, so days without logs show no icon and no stroke.
      val iconResId = if (item.hasLogs) R.drawable.home_ic_active_icon else 0
      // Future days are dimmed to 0.7 alpha; for example, a future day with logs still shows the
      // icon and stroke, only faded.
      val alpha = if (item.isFuture) 0.7f else 1.0f
      val binding = holder.binding
      (binding.root as MaterialCardView).setCardBackgroundColor(backgroundColor)
      val icon = binding.icon as ShapeableImageView
      icon.setImageResource(iconResId)
      icon.strokeColor = ColorStateList.valueOf(strokeColor)
      icon.alpha = alpha
      binding.title.text = item.weekday
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
    val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ConsentViewHolder(binding)
  }

  companion object {
    val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<WorkoutStreakUiState>() {
        public override fun areItemsTheSame(
          oldItem: WorkoutStreakUiState,
          newItem: WorkoutStreakUiState
        ): Boolean {
          // Identity is the date alone.
          return oldItem.date == newItem.date
        }

        public override fun areContentsTheSame(
          oldItem: WorkoutStreakUiState,
          newItem: WorkoutStreakUiState
        ): Boolean {
          return oldItem.hasLogs == newItem.hasLogs &&
            oldItem.weekday == newItem.weekday &&
            oldItem.isFuture == newItem.isFuture &&
            oldItem.isToday == newItem.isToday
        }
      }
  }

  public class ConsentViewHolder(
    public val binding: CardItemBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
