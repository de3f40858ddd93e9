/*
 * Renders the footer row after the conversation list: a progress indicator while the append load
 * is running, and a retry button otherwise. Each holder is passed to the layout through setState,
 * and the layout reaches retryAction through the holder's adapter property.
 */
package app.mivemex.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationsProgressButtonBinding

class ConversationsLoadStateAdapter(
    val retryAction: () -> Unit
) : LoadStateAdapter<ConversationsLoadStateAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // The library's default shows this row only for Loading or Error, so false here means an
        // error, and the button replaces the indicator.
        val isLoaded = loadState is LoadState.Loading
        holder.binding.setState(holder)
        // Applies the binding at once, before visibility is set, so the row is laid out with
        // current values.
        holder.binding.executePendingBindings()
        holder.binding.indicator.isVisible = isLoaded
        holder.binding.button.isVisible = !isLoaded
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val binding = ConversationsProgressButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    inner class FooterViewHolder(val binding: ConversationsProgressButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** The footer's adapter, whose retryAction the retry button runs. */
        val adapter get() = this@ConversationsLoadStateAdapter
    }
}
