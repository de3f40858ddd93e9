/*
 * A footer adapter that shows either zero rows or one, depending on showFooter. The one row
 * inflates the ExpandableTextBinding layout and gets its expanded flag from isArchived.
 */
package app.mivemex.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableTextBinding

class LoadingFooterAdapter : RecyclerView.Adapter<LoadingFooterAdapter.LoadingFooterViewHolder>() {
    var showFooter = false
    var isArchived = false

    /**
     * Setting showFooter does not notify the RecyclerView by itself.
     */
    override fun getItemCount(): Int = if (showFooter) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingFooterViewHolder {
        val binding = ExpandableTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return LoadingFooterViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: LoadingFooterViewHolder, position: Int) {
        val binding = viewHolder.binding
        // isArchived is read only at bind time, so a later change appears when the row is rebound.
        binding.setExpanded(isArchived)
        binding.executePendingBindings()
    }

    class LoadingFooterViewHolder(val binding: ExpandableTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
