/*
 * Builds a card-style task button that is like the basic variant but has no won label or
 * visibility toggles. Its views come from a layout inflated into the card on first access to
 * `binding`. The init block forwards XML attributes that are present to the public setters.
 * Afterwards, callers set the title, icon, ticket count, goal text, state icon and alpha directly
 * on the bound child views.
 */
package co.torravel.mivemex.b2b.ui.widget.components

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.torravel.mivemex.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import databinding.OtherTaskWidgetButtonViewBinding
import androidx.appcompat.content.res.AppCompatResources
import app.challenge.TicketChallengeUiState.TicketButtonUiState.IconState
import com.google.android.material.color.MaterialColors

class OtherTaskWidgetButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
    /**
     * Lazy creation without synchronisation defers inflation until the first setter call on the UI
     * thread. It also guarantees the layout is added to this card only once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, OtherTaskWidgetButtonViewBindingFactory(this))

    init {
        // Each attribute is applied only when hasValue reports it. Omitted attributes keep the
        // layout's defaults, and no attributes at all means no inflation during construction.
        this.context.obtainStyledAttributes(attrs, R.styleable.OtherTaskWidgetButtonView, 0, 0).apply {
            if (hasValue(R.styleable.OtherTaskWidgetButtonView_otwb_title)) {
                // Blank or whitespace-only titles are skipped rather than clearing the layout's
                // text.
                getString(R.styleable.OtherTaskWidgetButtonView_otwb_title)?.let { title ->
                    if (title.isNotBlank()) setTitle(title)
                }
            }
            if (hasValue(R.styleable.OtherTaskWidgetButtonView_otwb_icon_src)) {
                setIconDrawable(
                    iconDrawable = getDrawable(R.styleable.OtherTaskWidgetButtonView_otwb_icon_src)
                )
            }
            if (hasValue(R.styleable.OtherTaskWidgetButtonView_otwb_number_ticket)) {
                // hasValue guarantees the attribute exists, so the 0 default is never used. For
                // example, a value of 5 is displayed as "5".
                setTicketNumber(getInt(R.styleable.OtherTaskWidgetButtonView_otwb_number_ticket, 0))
            }
            if (hasValue(R.styleable.OtherTaskWidgetButtonView_otwb_ticket_goal)) {
                // A null string read becomes "" so the non-null setter parameter is satisfied.
                setTicketGoal(getString(R.styleable.OtherTaskWidgetButtonView_otwb_ticket_goal).orEmpty())
            }
            if (hasValue(R.styleable.OtherTaskWidgetButtonView_otwb_alpha)) {
                setContentAlpha(getFloat(R.styleable.OtherTaskWidgetButtonView_otwb_alpha, 1f))
            }
            // The TypedArray must be recycled only after all the reads above.
            recycle()
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setIconDrawable(iconDrawable: Drawable?) {
        binding.icon.setImageDrawable(iconDrawable)
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    fun setTicketNumber(number: Int) {
        binding.ticketNumber.text = number.toString()
    }

    fun setTicketGoal(goal: String) {
        binding.goalText.text = goal
    }

    fun setStateIcon(iconDefaults: IconState) {
        // The order is background colour, then drawable, then tint. Both colours are theme
        // attribute IDs resolved against this view's context, with 0 as the fallback.
        with(iconDefaults) {
            setStateIconBackgroundColor(MaterialColors.getColor(context, backgroundColor, 0))
            setStateIconDrawable(AppCompatResources.getDrawable(context, icon))
            setStateIconTintColor(MaterialColors.getColor(context, tintColor, 0))
        }
    }

    private fun setStateIconDrawable(drawable: Drawable?) {
        binding.stateIcon.setImageDrawable(drawable)
    }

    private fun setStateIconTintColor(color: Int) {
        // With SRC_IN, the drawable's visible pixels take this single colour and keep their own
        // alpha.
        binding.stateIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setStateIconBackgroundColor(color: Int) {
        binding.stateIcon.setBackgroundColor(color)
    }

    fun setContentAlpha(alpha: Float) {
        // Changing the root's alpha fades all of its content together without affecting layout.
        binding.root.alpha = alpha
    }

    // Inflates the layout into the view itself and binds the required child views.
    private class OtherTaskWidgetButtonViewBindingFactory(
        private val group: ViewGroup
    ) : Function0<OtherTaskWidgetButtonViewBinding> {
        override fun invoke(): OtherTaskWidgetButtonViewBinding {
            // Inflating with the card as root attaches the layout's children straight to the card.
            // The lookups below then search its descendants by ID.
            LayoutInflater.from(group.context).inflate(R.layout.other_task_widget_button_view, group)
            val helper: Flow? = ViewBindings.findChildViewById(group, R.id.helper)
            val helperContainer: ConstraintLayout? = ViewBindings.findChildViewById(group, R.id.helper_container)
            val icon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.icon)
            val toolIcon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.toolIcon)
            val ticketGoalText: TextView? = ViewBindings.findChildViewById(group, R.id.ticketGoalText)
            val ticketNumber: TextView? = ViewBindings.findChildViewById(group, R.id.ticketNumber)
            val ticketTitle: TextView? = ViewBindings.findChildViewById(group, R.id.ticketTitle)
            val stateIcon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.stateIcon)
            // The first null in this order raises the error. Later missing views go unreported
            // until that one is present.
            return when {
                helper == null -> missingView(R.id.helper)
                helperContainer == null -> missingView(R.id.helper_container)
                icon == null -> missingView(R.id.icon)
                toolIcon == null -> missingView(R.id.toolIcon)
                ticketGoalText == null -> missingView(R.id.ticketGoalText)
                ticketNumber == null -> missingView(R.id.ticketNumber)
                ticketTitle == null -> missingView(R.id.ticketTitle)
                stateIcon == null -> missingView(R.id.stateIcon)
                else -> OtherTaskWidgetButtonViewBinding(
                    helperContainer, icon, ticketGoalText,
                    ticketNumber, ticketTitle, stateIcon
                )
            }
        }

        /**
         * Typed as Nothing so it fits a when branch. The message carries the resource name of the
         * missing ID rather than its raw number.
         */
        private fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + group.resources.getResourceName(id))
    }

}
