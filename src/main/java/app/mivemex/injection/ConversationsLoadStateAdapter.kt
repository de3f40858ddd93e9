package app.mivemex.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressButtonBinding2

class ConversationsLoadStateAdapter(
    val retryAction: () -> Unit
) : LoadStateAdapter<ConversationsLoadStateAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // LoadStateAdapter shows this footer only for Loading or Error, so the retry button covers
        // the error case.
        val isLoaded = loadState is LoadState.Loading
        holder.binding.setState(holder)
        // Applies bindings now, so a recycled row shows current values this frame.
        holder.binding.executePendingBindings()
        holder.binding.indicator.isVisible = isLoaded
        holder.binding.button.isVisible = !isLoaded
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val binding = ProgressButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    inner class FooterViewHolder(val binding: ProgressButtonBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /** The footer's adapter, whose retryAction the retry button runs. */
        val adapter get() = this@ConversationsLoadStateAdapter
    }
}
