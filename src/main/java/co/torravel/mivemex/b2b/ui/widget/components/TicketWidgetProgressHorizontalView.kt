/*
 * Shows a labelled horizontal progress bar inside a FrameLayout whose children come from a layout
 * inflated on first use. showProgress sets the bar's maximum and value, then fills in and reveals
 * a formatted progress caption.
 */
package co.torravel.mivemex.b2b.ui.widget.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import co.torravel.mivemex.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.databinding.ProgressLabelHolder

class TicketWidgetProgressHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Lazy creation inflates the layout into this FrameLayout on the first showProgress call, and
     * does so only once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, TicketWidgetProgressHorizontalViewBindingFactory(this))

    fun showProgress(progress: Int, total: Int) {
        binding.progress.apply {
            // max is set before the progress so the value is clamped against the new range. With
            // progress 3 and total 5, the bar shows three fifths.
            max = total
            setProgress(progress)
        }
        binding.title.apply {
            // The caption is formatted from a string resource using progress and total, for
            // example 3 and 5.
            text = context.getString(R.string.tasks_progress_description, progress, total)
            isVisible = true
        }
    }

    // Inflates the layout into the view itself and binds the required child views.
    private class TicketWidgetProgressHorizontalViewBindingFactory(
        private val group: ViewGroup
    ) : Function0<ProgressLabelHolder> {
        override fun invoke(): ProgressLabelHolder {
            // The layout is attached directly under this FrameLayout, and its children are then
            // found by ID.
            LayoutInflater.from(group.context).inflate(R.layout.progress_label_holder, group)
            val icon: AppCompatImageView? = ViewBindings.findChildViewById(group, R.id.icon)
            val title: TextView? = ViewBindings.findChildViewById(group, R.id.title)
            val progress: LinearProgressIndicator? = ViewBindings.findChildViewById(group, R.id.progress)
            // The icon, title and progress IDs must all be present, and the first missing one, in
            // this order, throws.
            return when {
                icon == null -> missingView(R.id.icon)
                title == null -> missingView(R.id.title)
                progress == null -> missingView(R.id.progress)
                else -> ProgressLabelHolder(title, progress)
            }
        }

        private fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + group.resources.getResourceName(id))
    }
}
