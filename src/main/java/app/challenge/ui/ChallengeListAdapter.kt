/*
 * Binds paged challenge list items into three kinds of rows: a goal-type header with an icon and
 * tinted label, a participant card with avatar, name and a colored progress/goal subtitle, and a
 * placeholder that is revealed once. getItemViewType maps each item class to a view type number,
 * onCreateViewHolder turns that number into the matching holder, and onBindViewHolder dispatches
 * on the holder class. The animateOnBind flag is shared with ShowViewRunnable, which clears it
 * after the first delayed reveal.
 */
package app.challenge.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.challenge.ChallengeListItem
import app.databinding.ItemChallengeParticipantsHeaderBinding
import app.databinding.ShapeableCardBinding
import app.databinding.SingleViewHolder
import app.extensions.resolveColor
import app.image.ImageBinder
import co.torravel.mivemex.common.ui.R as UiR
import com.google.android.material.R
import java.text.NumberFormat
import java.util.Locale
import text.spans.applyFontSpan

internal class ChallengeListAdapter :
    PagingDataAdapter<ChallengeListItem, ChallengeListAdapter.BaseViewHolder>(
        ChallengeItemDiffCallback
    ) {
        /**
         * Read when a hidden placeholder is bound. True delays its reveal by one second, and false
         * shows it at once. ShowViewRunnable sets it to false after the first delayed reveal.
         */
        var animateOnBind = true
    /**
     * Paging may return null for a position that is not loaded yet. Such positions fall to view
     * type 0 and are bound as hidden participant rows.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ChallengeListItem.PlaceholderItem -> 1
        is ChallengeListItem.HeaderItem -> 2
        else -> 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is IconRowViewHolder -> (item as? ChallengeListItem.HeaderItem)?.goalType?.let {
                // A header row whose item is not a HeaderItem, or has no goalType, gets nothing
                // bound and keeps whatever the recycled view last showed.
                holder.binding.apply {
                    icon.setImageResource(it.iconRes)
                    label.run {
                        setText(it.labelRes)
                        setTextColor(resolveColor(it.layoutRes))
                    }
                }
            }

            is ParticipantViewHolder -> (item as? ChallengeListItem.ResultItem).let { item ->
                holder.itemView.isGone = item == null
                // Null or non-result items stop here, so a hidden row gets no avatar, name or
                // subtitle bound.
                if (item == null) return@let
                holder.binding.apply {
                    ImageBinder.bind(image, item.avatar)
                    // The current patient's name is set in a different font.
                    val name = item.name
                    val spannableName = SpannableString(name)
                    // The span runs from 0 to name.length, so the chosen font covers every
                    // character of the name.
                    spannableName.applyFontSpan(
                        title.context,
                        if (item.currentPatient) UiR.font.geomanist_medium else UiR.font.geomanist_book,
                        0,
                        name.length
                    )
                    title.text = spannableName
                    subtitle.run {
                        val defaultColor = resolveColor(R.attr.colorOnSurface)
                        // Items without a goal type, and goal types without a layoutRes, fall back
                        // to the surface text color.
                        val goalTextColor = item.goalType?.layoutRes?.let {
                            resolveColor(it)
                        } ?: defaultColor
                        text = SpannableStringBuilder().apply {
                            val numberFormat =
                                NumberFormat.getNumberInstance(Locale.getDefault())
                            val individualProgress = item.individualProgress
                            val displayedProgress: String
                            val individualGoal = item.individualGoal
                            // Progress is tinted in the goal color only when it is positive and a
                            // goal exists. Zero or negative progress, or a missing goal, uses the
                            // default color. The number is formatted the same way in both
                            // branches.
                            val progressTextColor =
                                if (individualProgress > 0 && individualGoal != null) {
                                    displayedProgress =
                                        numberFormat.format(individualProgress)
                                    goalTextColor
                                } else {
                                    displayedProgress = numberFormat.format(individualProgress)
                                    defaultColor
                                }
                            append(SpannableString(displayedProgress).apply {
                                setSpan(
                                    ForegroundColorSpan(progressTextColor),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            })
                            // With a goal, a "/goal" suffix follows, tinted once progress reaches
                            // the goal. In an English locale, progress 1200 with goal 1000 gives
                            // "1,200/1,000" all in the goal color, and progress 0 gives "0/1,000"
                            // in the default color. Without a goal, only the progress number is
                            // shown.
                            individualGoal?.let {
                                val subtitleText =
                                    "/" + numberFormat.format(it)
                                val progressColor =
                                    if (individualProgress >= it) goalTextColor
                                    else defaultColor

                                append(SpannableString(subtitleText).apply {
                                    setSpan(
                                        ForegroundColorSpan(progressColor),
                                        0,
                                        length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                })
                            }
                        }
                    }
                }
            }


            is PlaceholderViewHolder -> holder.itemView.apply {
                // Only a hidden placeholder is acted on. One that is already visible keeps its
                // state on rebind.
                if (visibility != View.VISIBLE) {
                    if (animateOnBind) {
                        // After 1000 ms the runnable shows the view and turns animateOnBind off,
                        // so later hidden placeholders appear at once. Placeholders bound before
                        // it runs each post their own delayed reveal.
                        postDelayed(ShowViewRunnable(holder, this@ChallengeListAdapter), 1000)
                    }
                    else {
                        isVisible = true
                    }
                }
            }

        }
    }

    /**
     * The numbers must match getItemViewType: 0 is a participant, 1 a placeholder and 2 a header.
     * Any other number throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = when (viewType) {
        0 -> ParticipantViewHolder(
            ShapeableCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        1 -> PlaceholderViewHolder(
            SingleViewHolder.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        2 -> IconRowViewHolder(
            ItemChallengeParticipantsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        else -> throw IllegalArgumentException("invalid viewType:$viewType")
    }

    /**
     * Sealed, so only the holder classes nested here can extend it.
     */
    sealed class BaseViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    internal inner class PlaceholderViewHolder(binding: SingleViewHolder) :
        BaseViewHolder(binding.root)

    internal class IconRowViewHolder(val binding: ItemChallengeParticipantsHeaderBinding) :
        BaseViewHolder(binding.root)

    /**
     * The itemView is the card's container, and the participant binding hides it for empty rows.
     */
    internal class ParticipantViewHolder(val binding: ShapeableCardBinding) :
        BaseViewHolder(binding.container)

    private object ChallengeItemDiffCallback :
        DiffUtil.ItemCallback<ChallengeListItem>() {

        /**
         * Items count as the same only when they are fully equal.
         */
        override fun areItemsTheSame(
            oldItem: ChallengeListItem,
            newItem: ChallengeListItem
        ): Boolean = oldItem == newItem

        /**
         * Contents are compared by id for results and by goal type for headers. Any other pair
         * falls back to full equality.
         */
        override fun areContentsTheSame(
            oldItem: ChallengeListItem,
            newItem: ChallengeListItem
        ): Boolean =
            when {
                oldItem is ChallengeListItem.ResultItem && newItem is ChallengeListItem.ResultItem ->
                    oldItem.id == newItem.id

                oldItem is ChallengeListItem.HeaderItem && newItem is ChallengeListItem.HeaderItem ->
                    oldItem.goalType == newItem.goalType

                else -> oldItem == newItem
            }
    }
}
