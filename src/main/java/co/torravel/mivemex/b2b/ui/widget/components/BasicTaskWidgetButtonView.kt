/*
 * Builds a card-style task button whose child views come from a layout inflated into the card
 * itself the first time `binding` is used. The init block reads optional XML attributes and passes
 * each one that is present to the matching public setter. Attribute values and calls from code
 * therefore take the same path. Callers then change the title, icon, ticket count, goal text,
 * state icon, alpha and the visibility of the goal and won labels through setters that write
 * straight to the bound child views.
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
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import co.torravel.mivemex.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import databinding.BasicTaskWidgetButtonViewBinding
import androidx.appcompat.content.res.AppCompatResources
import app.challenge.TicketChallengeUiState.TicketButtonUiState.IconState
import com.google.android.material.color.MaterialColors

class BasicTaskWidgetButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
  /**
   * The binding is created lazily and without locking, so it is built on the first setter call
   * from the UI thread. It must be created only once, because each inflate adds a fresh set of
   * children to this card.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE, BasicTaskWidgetButtonViewBindingFactory(this))

  init {
    // Every read is guarded by hasValue, so absent attributes leave the layout's own defaults
    // alone. If no attribute is set, inflation waits until a setter is first called.
    this.context.obtainStyledAttributes(attrs, R.styleable.BasicTaskWidgetButtonView, 0, 0).apply {
      if (hasValue(R.styleable.BasicTaskWidgetButtonView_btwb_title)) {
        // A title that is null, empty or only whitespace is ignored, so the layout's own text
        // stays.
        getString(R.styleable.BasicTaskWidgetButtonView_btwb_title)?.let { title ->
          if (title.isNotBlank()) setTitle(title)
        }
      }
      if (hasValue(R.styleable.BasicTaskWidgetButtonView_btwb_icon_src)) {
        setIconDrawable(
          iconDrawable = getDrawable(R.styleable.BasicTaskWidgetButtonView_btwb_icon_src)
        )
      }
      if (hasValue(R.styleable.BasicTaskWidgetButtonView_btwb_number_ticket)) {
        // The 0 default is never reached here because hasValue has already confirmed the
        // attribute. The number is shown as decimal text, so 12 becomes "12".
        setTicketNumber(getInt(R.styleable.BasicTaskWidgetButtonView_btwb_number_ticket, 0))
      }
      if (hasValue(R.styleable.BasicTaskWidgetButtonView_btwb_ticket_goal)) {
        // orEmpty turns a null result into an empty string to meet the setter's non-null
        // parameter.
        setTicketGoal(getString(R.styleable.BasicTaskWidgetButtonView_btwb_ticket_goal).orEmpty())
      }
      if (hasValue(R.styleable.BasicTaskWidgetButtonView_btwb_alpha)) {
        setContentAlpha(getFloat(R.styleable.BasicTaskWidgetButtonView_btwb_alpha, 1f))
      }
      // Recycling returns the TypedArray to the system pool, so it must come after every read
      // above.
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
    binding.viewBasicTaskIntakeWidgetButtonTicketTitleEnd.text = goal
  }

  /**
   * Each colour lookup falls back to 0.
   */
  fun setStateIcon(iconDefaults: IconState) {
    // The background is set first, then the drawable, then the tint. backgroundColor and tintColor
    // are resolved as theme attributes against this view's context. icon is loaded as a drawable
    // resource through AppCompatResources.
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
    // SRC_IN keeps the drawable's shape and alpha but replaces its colours with this one, so the 0
    // fallback colour makes the icon invisible.
    binding.stateIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
  }

  private fun setStateIconBackgroundColor(color: Int) {
    binding.stateIcon.setBackgroundColor(color)
  }

  fun setContentAlpha(alpha: Float) {
    // Alpha applies to the whole binding root: 1f is opaque and 0f hides the content, which still
    // keeps its space in the layout.
    binding.root.alpha = alpha
  }

  fun setGoalTextVisibility(isVisible: Boolean) {
    // isVisible = false sets GONE, so the goal label also gives up its space.
    binding.viewBasicTaskIntakeWidgetButtonTicketTitleEnd.isVisible = isVisible
  }

  fun setWonTextVisibility(isVisible: Boolean) {
    binding.viewBasicTaskIntakeWidgetButtonTicketTitleWon.isVisible = isVisible
  }

  // Inflates the layout into the view itself and binds the required child views.
  private class BasicTaskWidgetButtonViewBindingFactory(
    private val group: ViewGroup
  ) : Function0<BasicTaskWidgetButtonViewBinding> {
    /**
     * The card is passed as the inflation root, so the layout's views are attached directly under
     * it. Each required child is then found by ID among the card's descendants.
     */
    override fun invoke(): BasicTaskWidgetButtonViewBinding {
      LayoutInflater.from(group.context).inflate(R.layout.basic_task_widget_button_view, group)
      val helper: Flow? = ViewBindings.findChildViewById(group, R.id.helper)
      val helperContainer: ConstraintLayout? = ViewBindings.findChildViewById(group, R.id.helper_container)
      val icon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.icon)
      val toolIcon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.toolIcon)
      val ticketTitleEnd: TextView? = ViewBindings.findChildViewById(group, R.id.view_basic_task_intake_widget_button_ticket_title_end)
      val ticketNumber: TextView? = ViewBindings.findChildViewById(group, R.id.ticketNumber)
      val ticketTitleWon: TextView? = ViewBindings.findChildViewById(group, R.id.view_basic_task_intake_widget_button_ticket_title_won)
      val ticketTitle: TextView? = ViewBindings.findChildViewById(group, R.id.ticketTitle)
      val stateIcon: ShapeableImageView? = ViewBindings.findChildViewById(group, R.id.stateIcon)
      // The checks run in order and stop at the first missing ID. For example, a layout lacking
      // both icon and ticketNumber reports only icon.
      return when {
        helper == null -> missingView(R.id.helper)
        helperContainer == null -> missingView(R.id.helper_container)
        icon == null -> missingView(R.id.icon)
        toolIcon == null -> missingView(R.id.toolIcon)
        ticketTitleEnd == null -> missingView(R.id.view_basic_task_intake_widget_button_ticket_title_end)
        ticketNumber == null -> missingView(R.id.ticketNumber)
        ticketTitleWon == null -> missingView(R.id.view_basic_task_intake_widget_button_ticket_title_won)
        ticketTitle == null -> missingView(R.id.ticketTitle)
        stateIcon == null -> missingView(R.id.stateIcon)
        else -> BasicTaskWidgetButtonViewBinding(
          helperContainer, icon, ticketTitleEnd,
          ticketNumber, ticketTitleWon, ticketTitle, stateIcon
        )
      }
    }

    /**
     * The return type is Nothing, so this call can stand in a when branch that must yield a
     * binding. getResourceName puts the package-qualified resource name of the ID into the
     * message.
     */
    private fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + group.resources.getResourceName(id))
  }
}
