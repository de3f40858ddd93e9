package physicalactivity.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import co.torravel.mivemex.R

/**
 * An adapter that displays a footer view while [visible] is set.
 */
class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {

    /**
     * Toggles the visibility of this footer.
     */
    var visible: Boolean = false

    /** Shows or hides the footer row. */
    fun bind(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
        }
    }

    /**
     * At most one footer row. Setting visible does not notify the adapter, so the count changes
     * only once the caller triggers a refresh.
     */
    override fun getItemCount(): Int = if (visible) 1 else 0

    /**
     * The single footer row always reports id 1.
     */
    override fun getItemId(position: Int): Long {
        return 1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_physical_activities_empty_results, parent, false)
        // The footer layout has to contain its text view.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.item_search_physical_activities_empty_results_text) == null) {
            // Fails at inflation, naming the missing resource, instead of failing later when the
            // view is used.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_search_physical_activities_empty_results_text))
        }
        // The layout root must be a FrameLayout, or this cast throws.
        return FooterViewHolder(view as FrameLayout)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // no-op
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
