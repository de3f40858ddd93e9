package app.mivemex.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ProgressButtonBinding

class ConversationsLoadStateAdapter(
    val retryAction: () -> Unit
) : LoadStateAdapter<ConversationsLoadStateAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // LoadStateAdapter shows this footer only for Loading or Error, so the retry button covers
        // the error case.
        val isLoaded = loadState is LoadState.Loading
        holder.binding.state = holder
        // Applies bindings now, so a recycled row shows current values this frame.
        holder.binding.executePendingBindings()
        holder.binding.itemProfessionalConversationsFooterCpiProgress.isVisible = isLoaded
        holder.binding.itemProfessionalConversationsFooterMbRetry.isVisible = !isLoaded
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val binding = ProgressButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    inner class FooterViewHolder(val binding: ProgressButtonBinding) :
        RecyclerView.ViewHolder(binding.root)
}
