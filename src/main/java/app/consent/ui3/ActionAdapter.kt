/*
 * Shows exactly one row inflated from the mood layout and forwards taps on it to onClick.
 */
package app.consent.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChallengeOnboardingMoodBinding

class ActionAdapter : RecyclerView.Adapter<ActionAdapter.ViewHolder>() {
  var onClick: () -> Unit = {}

  override fun getItemCount(): Int = 1

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Captures the callback at bind time, so reassigning onClick later reaches the row only after
    // it is bound again; the default does nothing.
    val callback = onClick
    holder.itemView.setOnClickListener { callback() }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ChallengeOnboardingMoodBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    return ViewHolder(binding.root)
  }

  public class ViewHolder(
    view: View
  ) : RecyclerView.ViewHolder(view)
}
