/*
 * Renders the patient menu as a RecyclerView list whose rows are different kinds of cards, one for
 * each subtype of PatientMenuEntryUiState. getItemViewType maps each item subtype to an integer,
 * onCreateViewHolder turns that integer into a matching holder and binding, and onBindViewHolder
 * casts both back and fills the views. Actions that are the same for every row go to
 * PatientMenuCallbacks and are wired once in the inner holders' init blocks. Actions that belong
 * to one entry call that item's own onClick lambdas on each bind. DiffCallback lets ListAdapter
 * match rows by id and redraw them only when their state is no longer equal.
 */
package co.torravel.mivemex.patientmenu.ui

import events.MenuEvents
import co.torravel.mivemex.R
import app.image.ImageBinder
import app.extensions.resolveColor
import app.ui.support.asString
import text.spans.appendBullet
import text.spans.applyStyles
import text.spans.replaceArgs
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.AppointmentRelatedWidget
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.B2b2cSubscription
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.B2b2cSubscription.FreemiumSubscription
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.B2b2cSubscription.StatusSubscription
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.B2b2cSubscription.TrialSubscription
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.Category
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.Default
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.Default.RemoteIcon
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.Default.ResourceIcon
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState.PersonalInfo
import app.databinding.ButtonCardBinding
import app.databinding.ChallengeTasksBinding
import databinding.PatientMenuDefaultEntryBinding
import databinding.PatientMenuPersonalInfoBinding
import databinding.PatientMenuSubscriptionBinding
import app.databinding.ShapeableCardBinding
import databinding.ViewCategoryItemBinding

internal class PatientMenuAdapter(
    private val callbacks: PatientMenuCallbacks,
    private val entryClickListener: EntryClickListener
) : ListAdapter<PatientMenuEntryUiState, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Adapter-level actions shared by the subscription, appointment-prompt and
     * appointment-available cards, so the same callback can fire from several rows.
     */
    interface PatientMenuCallbacks {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda that receives a
     * MenuEvents.MenuEvent.
     */
    fun interface EntryClickListener {
        fun onEntryClick(event: MenuEvents.MenuEvent)
    }

    /**
     * The when has no else branch, so each new entry subtype needs a branch here and in
     * onCreateViewHolder. The numbers do not follow declaration order: AppointmentAvailable is 4
     * and maps to a ChallengeTasksBinding holder, while AppointmentPrompt is 5 and maps to the
     * button card. The two methods must agree or the casts in onBindViewHolder fail.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is Default -> 0
            is Category -> 1
            is PersonalInfo -> 2
            is B2b2cSubscription -> 3
            is AppointmentRelatedWidget.AppointmentPrompt -> 5
            is AppointmentRelatedWidget.AppointmentAvailable -> 4
            is AppointmentRelatedWidget.PendingFirstAppointment -> 6
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any number that getItemViewType never returns reaches the else branch and throws.
        return when (viewType) {
            0 -> {
                DefaultViewHolder(PatientMenuDefaultEntryBinding.inflate(layoutInflater, parent, false))
            }

            1 -> {
                CategoryViewHolder(ViewCategoryItemBinding.inflate(layoutInflater, parent, false))
            }

            2 -> {
                PersonalInfoViewHolder(PatientMenuPersonalInfoBinding.inflate(layoutInflater, parent, false))
            }

            5 -> {
                AppointmentPromptViewHolder(inflateButtonCard(layoutInflater, parent))
            }

            3 -> {
                SubscriptionViewHolder(PatientMenuSubscriptionBinding.inflate(layoutInflater, parent, false))
            }

            4 -> {
                AppointmentAvailableViewHolder(ChallengeTasksBinding.inflate(layoutInflater, parent, false))
            }

            6 -> {
                PendingFirstAppointmentViewHolder(inflateShapeableCard(layoutInflater, parent))
            }

            else -> throw IllegalArgumentException("invalid viewType:$viewType")
        }
    }

    /** The appointment prompt's card (R.layout.item_patient_menu_entry_appointment_related_company_has_no_free_appointments). */
    private fun inflateButtonCard(inflater: LayoutInflater, parent: ViewGroup): ButtonCardBinding {
        // The layout's root must be a MaterialCardView, or the cast throws. The binding is then
        // assembled by hand from the title_text, subtitle_text and action_button ids.
        val card = inflater.inflate(R.layout.item_patient_menu_entry_appointment_related_company_has_no_free_appointments, parent, false) as MaterialCardView
        return ButtonCardBinding(card, card.findViewById(R.id.title_text), card.findViewById(R.id.subtitle_text), card.findViewById(R.id.action_button))
    }

    /** The first appointment's card (R.layout.item_patient_menu_entry_appointment_related_pending_first_appointment). */
    private fun inflateShapeableCard(inflater: LayoutInflater, parent: ViewGroup): ShapeableCardBinding {
        // Same approach as inflateButtonCard. The container view becomes the holder's itemView,
        // and title, image and subtitle are looked up by id.
        val card = inflater.inflate(R.layout.item_patient_menu_entry_appointment_related_pending_first_appointment, parent, false) as MaterialCardView
        return ShapeableCardBinding(card, card.findViewById(R.id.title), card.findViewById(R.id.image), card.findViewById(R.id.subtitle))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder built in onCreateViewHolder extends BaseViewHolder, so this cast narrows
        // the type for the when below.
        holder as BaseViewHolder
        val item = getItem(position)
        when (holder) {
            is DefaultViewHolder -> {
                // This cast depends on getItemViewType pairing each holder with its item type; a
                // mismatch throws ClassCastException here.
                item as Default
                val binding = holder.binding
                val ctx = holder.itemView.context

                binding.title.text = asString(ctx, item.title)

                val isResourceIcon = item is ResourceIcon
                // Only resource icons carry the loading and "new" flags
                val isLoading = item is ResourceIcon && item.loading
                val isNew = item is ResourceIcon && item.newTag
                // The size depends on the icon kind: resource icons use
                // patient_menu_icon_size_resource and remote images use
                // patient_menu_icon_size_remote. The existing layout params are changed in place
                // to a square of that size.
                val iconSize =
                    binding.image.resources.getDimensionPixelSize(
                        if (isResourceIcon) {
                            R.dimen.patient_menu_icon_size_resource
                        } else {
                            R.dimen.patient_menu_icon_size_remote
                        }
                    )
                binding.image.layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }

                when (item) {
                    is ResourceIcon -> {
                        val context = binding.image.context
                        // The !! throws if the icon resource cannot be loaded as a drawable.
                        val drawable = AppCompatResources.getDrawable(context, item.iconRes)!!
                        val unwrappedDrawable = DrawableCompat.wrap(drawable)
                        // The icon is tinted with the theme's colorAccent, resolved from the image
                        // view's context.
                        DrawableCompat.setTint(unwrappedDrawable, binding.image.resolveColor(androidx.appcompat.R.attr.colorAccent))
                        binding.image.setImageDrawable(unwrappedDrawable)
                    }
                    is RemoteIcon -> {
                        ImageBinder.bind(binding.image, item.imageUrl)
                    }
                }

                // Holders are recycled, so visibility, click listener and enabled state are set on
                // every bind. This clears any state left over from the previous item. While
                // loading, the row has no listener and is disabled, so taps are ignored until the
                // item is no longer loading.
                binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.root.apply {
                    if (!isLoading) {
                        setOnClickListener {
                            item.onClick()
                        }
                    } else {
                        setOnClickListener(null)
                    }
                    isEnabled = !isLoading
                }
                binding.newTag.visibility = if (isNew) View.VISIBLE else View.GONE
            }
            is CategoryViewHolder -> {
                item as Category
                val binding = holder.binding
                binding.label.text = asString(holder.itemView.context, item.title)
            }

            is PersonalInfoViewHolder -> {
                item as PersonalInfo
                val binding = holder.binding
                binding.title.text = asString(holder.itemView.context, item.title)
                ImageBinder.bind(binding.avatar, item.avatarUrl)
                binding.root.setOnClickListener {
                    item.onClick()
                }
                // The warning view is shown only when hasWarning is true.
                binding.warning.isGone = !item.hasWarning
                // The action view and the row itself call different lambdas on the item, so
                // tapping the action does not run the row's onClick.
                binding.action.setOnClickListener {
                    item.onActionClick()
                }
            }

            is AppointmentPromptViewHolder -> {
            }
            is SubscriptionViewHolder -> {
                item as B2b2cSubscription
                val badge = item.badge
                // One color resolved from the badge's theme attribute tints both the trailing icon
                // and the label text.
                val colorInt = holder.itemView.resolveColor(badge.colorAttr)
                holder.binding.badgeText.apply {
                    val drawable = AppCompatResources.getDrawable(context, badge.iconRes)
                    val sizePx = resources.getDimensionPixelSize(R.dimen.patient_menu_subscription_badge_icon_size)
                    // setCompoundDrawables draws with the drawable's current bounds rather than
                    // its intrinsic size, so the bounds are set to a square of the dimension
                    // first. If the icon cannot be loaded the drawable is null and no icon is
                    // shown.
                    drawable?.setBounds(0, 0, sizePx, sizePx)
                    drawable?.setTint(colorInt)
                    setCompoundDrawables(null, null, drawable, null)
                    text = badge.label.text
                    setTextColor(colorInt)
                }
                holder.binding.badgeSubtitle.apply {
                    // The note is optional; when it is null the subtitle is hidden and its text is
                    // cleared.
                    isVisible = badge.note != null
                    text = badge.note?.let { asString(context, it) }
                }

                val statusCard = holder.binding.statusCard
                val statusTitle = holder.binding.statusTitle
                val statusBody = holder.binding.statusBody
                when (item) {
                    is StatusSubscription -> {
                        val status = item.status
                        val strokeColor = statusCard.resolveColor(status.strokeColorAttr)
                        val iconTint = statusCard.resolveColor(status.tintAttr)

                        // Only a TrialSubscription fills placeholders in the body. Each message
                        // argument is converted to a string with asString and passed to
                        // replaceArgs on a mutable copy of the resource text. Other status
                        // subscriptions use the resource text unchanged, and in every case
                        // applyStyles then styles it against statusBody.
                        val bodyText =
                            statusCard.resources.getText(status.bodyRes).let { text ->
                                if (item is TrialSubscription) {
                                    SpannableStringBuilder(text).apply {
                                        replaceArgs(this, *item.message.args.map { asString(statusCard.context, it) }.toTypedArray())
                                    }
                                } else {
                                    text
                                }
                            }
                        val styledBody = bodyText.applyStyles(statusBody)

                        statusCard.isVisible = true
                        statusBody.text = styledBody
                        statusTitle.text = statusCard.context.getString(status.titleRes)
                        statusCard.setStrokeColor(ColorStateList.valueOf(strokeColor))
                        // The card's stroke color and the status icon's tint come from two
                        // separate theme attributes of the status.
                        holder.binding.statusIcon.setColorFilter(iconTint)
                    }

                    else -> {
                        // A subscription without a status hides the card and clears its texts, so
                        // a recycled holder does not show an earlier status.
                        statusCard.isVisible = false
                        statusBody.text = null
                        statusTitle.text = null
                    }
                }
                // The bullet list is built only when the post-trial section is visible, that is,
                // only for a FreemiumSubscription.
                holder.binding.freemiumPostTrial.isVisible = item is FreemiumSubscription
                if (holder.binding.freemiumPostTrial.isVisible) {
                    holder.binding.freemiumPostTrialBody.text = buildSpannedText(holder.binding.freemiumPostTrialBody)
                }
            }

            is AppointmentAvailableViewHolder -> {
                item as AppointmentRelatedWidget.AppointmentAvailable
                // The illustration is hidden unless showIllustration is set. The body is styled
                // against its own TextView.
                holder.binding.illustration.isGone = !item.showIllustration
                holder.binding.title.text = asString(holder.binding.root.context, item.title)
                holder.binding.button.text = asString(holder.binding.root.context, item.buttonText)
                holder.binding.body.text = item.body.applyStyles(holder.binding.body)
            }

            is PendingFirstAppointmentViewHolder -> {
                item as AppointmentRelatedWidget.PendingFirstAppointment
                val binding = holder.binding
                ImageBinder.bind(binding.image, item.avatarUrl)
                binding.title.text =
                    SpannableStringBuilder(binding.title.context.getText(R.string.dashboard_menu_first_appointment_title)).apply {
                        replaceArgs(this, *item.args.toTypedArray())
                    }.applyStyles(binding.title)
            }
        }
    }

    /**
     * Builds three bulleted lines from the fixed feature strings. A newline goes before every line
     * except the first, so the result is "feature 1", newline, "feature 2", newline, "feature 3",
     * with no trailing newline. Bullets take the view's current text color. The freemium
     * post-trial body and the appointment prompt subtitle both use this method.
     */
    private fun buildSpannedText(view: TextView): SpannableString {
        val builder = SpannableStringBuilder()
        for ((index, text) in listOf(
            view.context.getString(R.string.patient_menu_freemium_post_trial_feature_1),
            view.context.getString(R.string.patient_menu_freemium_post_trial_feature_2),
            view.context.getString(R.string.patient_menu_freemium_post_trial_feature_3)
        ).withIndex()) {
            if (index > 0) builder.appendLine()
            appendBullet(builder, text, view.resources, view.currentTextColor)
        }
        return builder.applyStyles(view)
    }

    object DiffCallback : DiffUtil.ItemCallback<PatientMenuEntryUiState>() {
        override fun areItemsTheSame(
            oldItem: PatientMenuEntryUiState,
            newItem: PatientMenuEntryUiState
        ): Boolean {
            // Rows count as the same entry when their ids match, even if their subtypes or
            // contents differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PatientMenuEntryUiState,
            newItem: PatientMenuEntryUiState
        ): Boolean {
            // Contents are compared with equals, so a row is rebound whenever any part of its
            // state differs.
            return oldItem == newItem
        }
    }

    /**
     * Common supertype that lets onBindViewHolder cast any holder before dispatching on its
     * concrete class.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class DefaultViewHolder(
        itemView: PatientMenuDefaultEntryBinding
    ) : BaseViewHolder(itemView.root) {
        val binding = itemView
    }

    class PersonalInfoViewHolder(
        itemView: PatientMenuPersonalInfoBinding
    ) : BaseViewHolder(itemView.root) {
        val binding = itemView
    }

    class CategoryViewHolder(
        itemView: ViewCategoryItemBinding
    ) : BaseViewHolder(itemView.root) {
        val binding = itemView
    }

    /**
     * Inner so it can reach callbacks. Its title, bullet subtitle and button listener do not
     * depend on the item, so they are set once here and the bind branch for this holder is empty.
     */
    inner class AppointmentPromptViewHolder(
        binding: ButtonCardBinding
    ) : BaseViewHolder(binding.card) {
        init {
            val ctx = binding.titleText.context
            binding.titleText.text = ctx.getText(R.string.npa_promo_card_title).applyStyles(binding.titleText)
            binding.subtitleText.text = buildSpannedText(binding.subtitleText)
            binding.actionButton.apply {
                setOnClickListener {
                    callbacks.onSecondaryAction()
                }
            }
        }
    }

    /**
     * The listeners call adapter-level callbacks rather than item lambdas, so they are attached
     * once at creation instead of on each bind. Tapping the status title and tapping the secondary
     * action both fire onSecondaryAction.
     */
    inner class SubscriptionViewHolder(
        val binding: PatientMenuSubscriptionBinding
    ) : BaseViewHolder(binding.root) {
        init {
            binding.apply {
                primaryAction.setOnClickListener {
                    callbacks.onPrimaryAction()
                }
                statusTitle.setOnClickListener {
                    callbacks.onSecondaryAction()
                }
                secondaryAction.setOnClickListener {
                    callbacks.onSecondaryAction()
                }
            }
        }
    }

    /**
     * The button always fires onPrimaryAction, whatever the bound item's text.
     */
    inner class AppointmentAvailableViewHolder(
        val binding: ChallengeTasksBinding
    ) : BaseViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener {
                callbacks.onPrimaryAction()
            }
        }
    }

    /**
     * The hand-built binding's container is the row's itemView.
     */
    inner class PendingFirstAppointmentViewHolder(
        itemView: ShapeableCardBinding
    ) : BaseViewHolder(itemView.container) {
        val binding = itemView
    }
}
