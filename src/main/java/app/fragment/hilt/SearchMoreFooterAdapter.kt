/*
 * A footer adapter of zero or one row, toggled through showFooter, for use after the patient list
 * in a ConcatAdapter. Tapping the row calls onSearchMore.
 */
package app.fragment.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R

/**
 * One row under a search of the stored patients, while [showFooter] is set: a tap runs
 * [onSearchMore], which searches the server too.
 */
internal class SearchMoreFooterAdapter(
    private val onSearchMore: () -> Unit,
) : RecyclerView.Adapter<SearchMoreFooterAdapter.FooterViewHolder>() {

    var showFooter = false
        set(value) {
            // Notifying only on a real change keeps the notifications matched to getItemCount,
            // which goes from 0 to 1 or from 1 to 0. Position 0 is local to this adapter.
            if (field != value) {
                field = value
                if (value) notifyItemInserted(0) else notifyItemRemoved(0)
            }
        }

    override fun getItemCount(): Int = if (showFooter) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder =
        FooterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    /**
     * The text and click listener are set on every bind; position is unused because there is only
     * one row.
     */
    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.text.setText(R.string.card_search_more_text)
        holder.text.setOnClickListener { onSearchMore() }
    }

    class FooterViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
