/*
 * Hosts one Compose view in a RecyclerView row. Each bind sets fresh content built from
 * ComposeItemLambda, which themes a ListSectionLambda that passes along a callback invoking
 * listener.onAction.
 */
package app.consent.ui3

import androidx.compose.runtime.internal.ComposableLambdaImpl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeViewPairBinding
import C0.a2_2

class ComposeAdapter(
  val listener: Listener
) : RecyclerView.Adapter<ComposeAdapter.ComposeViewHolder>() {

  override fun getItemCount(): Int = 1

  override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
    val composeView = holder.binding.second
    val content = ComposeItemLambda(adapter = this)
    Z.b_2.a
    // Content is replaced on every bind.
    composeView.setContent(ComposableLambdaImpl(621570861, true, content))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
    return ComposeViewHolder(
      binding =
        ComposeViewPairBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
        )
    )
  }

  inner class ComposeViewHolder(
    val binding: ComposeViewPairBinding
  ) : RecyclerView.ViewHolder(binding.first) {
    /**
     * Sets the composition strategy once per holder, before bind calls setContent on
     * binding.second; the row root itself is binding.first.
     */
    init {
      binding.second.setViewCompositionStrategy(a2_2.a_2.a)
    }
  }

  interface Listener {
    fun onAction()
  }
}
