/*
 * Renders the ticket challenge state into the fragment's footer card. For a non-null state it
 * works out a goal target from the current tier and fills in the date, the landing page link and
 * the tier row. It then shows either the finished summary or the running goal and progress, and
 * binds three task groups of two basic, three daily and one bonus buttons. A null state leaves the
 * task grid untouched, and the final line hides challengesContainer whenever the state is null.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.appcompat.content.res.AppCompatResources
import app.challenge.TicketButtonAction
import app.challenge.TicketChallengeUiState
import app.challenge.TicketChallengeUiState.TicketButtonUiState
import app.tiers.Tier
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

class TicketStateCollector(private val fragment: ChallengesFragment) :
    suspend (TicketChallengeUiState?) -> Unit {

    override suspend fun invoke(state: TicketChallengeUiState?) {
        // The !! throws if the fragment's view binding has been cleared, so this must run only
        // while the view exists.
        val binding = fragment.binding!!.footerCard
        if (state != null) {
            val grid = fragment.binding!!.footerCard.taskGrid
            val currentTier = state.currentLevel
            val isGoldTier = (currentTier is Tier.TierBase.GoldTier)
            // Gold uses SilverTier.minPoints and any other TierBase uses its own minPoints. When
            // that yields null, for example for a tier that is not a TierBase, the target falls
            // back to state.goalTargetValue.
            val goalTarget: Int = (if (isGoldTier) {
                Tier.TierBase.SilverTier.minPoints
            } else (currentTier as? Tier.TierBase)?.minPoints) ?: state.goalTargetValue

            grid.dateChip.context.apply {
                grid.dateChip.text = UiSupportUtils.resolveUiText(this, state.dateRangeFormatted)
            }
            grid.landingPageView.apply {
                // INVISIBLE rather than GONE keeps the view's layout space when there is no URL.
                visibility =
                    if (state.challengeLandingPageUrl == null) View.INVISIBLE else View.VISIBLE
                setOnClickListener {
                    // The URL is read from the state captured at bind time, and a null URL makes
                    // the click do nothing.
                    state.challengeLandingPageUrl?.let { url ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            val isTierSelected = currentTier is Tier.TierBase
            grid.availableRow.apply {
                // The row appears only for a TierBase tier while the event is still running.
                visibility = if (isTierSelected && !state.isEventFinish) View.VISIBLE else View.GONE
            }
            // The title and icon are set even when the row is GONE after the event has finished.
            if (isTierSelected) {
                val tier = currentTier as Tier.TierBase
                grid.availableRow.context.apply {
                    grid.availableTitle.text = getString(tier.titleRes)
                }
                grid.availableIcon.setImageDrawable(AppCompatResources.getDrawable(grid.availableIcon.context, tier.iconRes))
            }
            // A finished event replaces the state's title and description with fixed strings and
            // swaps the completed and not-completed groups below.
            grid.titleView.text = if (state.isEventFinish) {
                fragment.getString(R.string.ticket_block_event_finished_title)
            } else {
                UiSupportUtils.resolveUiText(grid.titleView.context, state.title)
            }
            grid.descriptionView.text = if (state.isEventFinish) {
                fragment.getString(R.string.ticket_block_event_finished_description)
            } else {
                UiSupportUtils.resolveUiText(grid.descriptionView.context, state.description)
            }
            grid.completedGroup.visibility = if (state.isEventFinish) View.VISIBLE else View.GONE
            grid.notCompletedGroup.visibility = if (state.isEventFinish) View.GONE else View.VISIBLE
            grid.completedTierTitle.visibility = if (state.isEventFinish) View.VISIBLE else View.GONE
            grid.completedMedalCard.visibility = if (state.isEventFinish) View.VISIBLE else View.GONE
            // Inside this block `this` is the progress count, used both to pick the plural form
            // and as its format argument, so a progress of 3 selects the quantity-3 form,
            // formatted with 3.
            state.progress.apply {
                if (state.isEventFinish) {
                    grid.completedCountText.text = grid.root.context.resources.getQuantityString(
                        R.plurals.ticket_quantity,
                        this,
                        this
                    )
                    // These lines refine the visibility set above, so the tier title and medal
                    // appear only when a TierBase tier is selected.
                    grid.completedTierTitle.isVisible = isTierSelected
                    grid.completedMedalCard.isVisible = isTierSelected
                    if (isTierSelected) {
                        (currentTier as Tier.TierBase).apply {
                            grid.completedTierText.text =
                                grid.completedMedalCard.context.getString(titleRes)
                            grid.completedTierIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    grid.completedMedalCard.context,
                                    iconRes
                                )
                            )
                        }
                    }
                } else {
                    val isGoldTier = currentTier is Tier.TierBase.GoldTier
                    grid.apply {
                        // At Gold the goal block shows the silver strings, with goalTarget, which
                        // is SilverTier.minPoints in this case, as the plural quantity.
                        if (isGoldTier) {
                            goalTitleText.text = fragment.getString(R.string.ticket_silver_tier)
                            goalCountText.text = grid.root.context.resources.getQuantityString(
                                R.plurals.ticket_quantity_silver,
                                goalTarget
                            )
                            goalSubtitleText.text = fragment.getString(R.string.ticket_goal_detected)
                        } else {
                            goalTitleText.text = fragment.getString(R.string.ticket_goal_block_title)
                            goalCountText.text = grid.root.context.resources.getQuantityString(
                                R.plurals.ticket_quantity,
                                goalTarget,
                                goalTarget
                            )
                            // NotEligibleTier shows the detection-rule note, and any other
                            // non-Gold tier shows the accumulation note.
                            goalSubtitleText.text =
                                if (currentTier is Tier.NotEligibleTier) fragment.getString(R.string.ticket_goal_detection_rule) else fragment.getString(
                                    R.string.ticket_goal_accumulation_note
                                )
                        }
                    }
                    grid.progressView.apply {
                        // A TierBase tier passes the tier-derived goalTarget, and any other tier
                        // passes the state's own goalTargetValue.
                        if (isTierSelected) {
                            showProgress(state.progress, goalTarget)
                        } else showProgress(state.progress, state.goalTargetValue)
                    }
                }
            }

            // Basic Tasks
            grid.basicTasksTitle.isVisible = state.basicButtons.isNotEmpty()
            // The container is hidden along with the title, so an empty list leaves no basic-task
            // area at all.
            grid.basicTasksContainer.isVisible = state.basicButtons.isNotEmpty()
            fragment.binding!!.footerCard.taskGrid.run {
                listOf(
                    basicTaskButton1,
                    basicTaskButton2
                ).onEachIndexed { index, button ->
                    button.apply {
                        // Every button is first hidden and stripped of its listener, so buttons
                        // beyond the list's length stay hidden. For example, one item binds button
                        // 1 and leaves button 2 hidden, and items past the second are ignored.
                        isVisible = false
                        setOnClickListener(null)
                    }
                    state.basicButtons.getOrNull(index)?.let { item ->
                        button.isVisible = true
                        val title = UiSupportUtils.resolveUiText(button.context, item.displayText)
                        button.setTitle(title)
                        val isTicketWonText: Boolean
                        // Only Interactable buttons are enabled and clickable, and any other state
                        // falls to the disabled branch below.
                        when (val buttonState = item.buttonState) {
                            is TicketButtonUiState.ButtonState.Interactable -> {
                                button.isEnabled = true
                                button.setOnClickListener {
                                    fragment.onTicketButtonActionClick(
                                        title,
                                        item
                                    )
                                }
                                // The won text appears only for a COMPLETED_APPOINTMENT action
                                // whose icon is Completed.
                                isTicketWonText = buttonState.ticketButtonAction == TicketButtonAction.COMPLETED_APPOINTMENT
                                        && item.iconState is TicketButtonUiState.IconState.Completed
                                // Full opacity is kept only for an Available icon, and any other
                                // icon dims the content to 0.4.
                                if (item.iconState is TicketButtonUiState.IconState.Available) {
                                    button.setContentAlpha(1.0f)
                                } else button.setContentAlpha(0.4f)
                            }

                            else -> {
                                isTicketWonText = false
                                button.isEnabled = false
                                button.setOnClickListener(null)
                                button.setContentAlpha(0.4f)
                            }
                        }
                        button.setIconDrawable(item.iconRes?.let { AppCompatResources.getDrawable(button.context, it) })
                        button.setStateIcon(item.iconState)
                        button.setTicketNumber(item.tickets)
                        button.setWonTextVisibility(isTicketWonText)
                        // The goal text is shown only when the won text is hidden and a text
                        // resource exists, and without a resource the goal is set to an empty
                        // string.
                        button.setGoalTextVisibility(!isTicketWonText && item.textRes != null)
                        button.setTicketGoal(item.textRes?.let { textRes ->
                            button.context.getString(textRes)
                        } ?: "")
                    }
                }
            }

            // Daily Tasks
            grid.dailyTasksTitle.isVisible = state.dailyButtons.isNotEmpty()
            fragment.binding!!.footerCard.taskGrid.run {
                listOf(
                    dailyButton1,
                    dailyButton2,
                    dailyButton3
                ).onEachIndexed { index, button ->
                    button.isVisible = false
                    // The same reset-then-bind pattern as the basic buttons: three slots, filled
                    // by index from dailyButtons.
                    button.setOnClickListener(null)
                    state.dailyButtons.getOrNull(index)?.let {
                        // The call runs inside fragment.run so that bindTaskWidget is resolved in
                        // the fragment's scope.
                        fragment.run {
                            button.bindTaskWidget(it)
                        }
                    }
                }
            }

            // Bonus Tasks
            grid.bonusTasksTitleCard.isVisible = state.bonusButtons.isNotEmpty()
            fragment.binding!!.footerCard.taskGrid.run {
                listOf(
                    bonusTaskButton
                ).onEachIndexed { index, button ->
                    button.isVisible = false
                    // There is a single bonus slot, so only the first entry of bonusButtons is
                    // ever bound.
                    button.setOnClickListener(null)
                    state.bonusButtons.getOrNull(index)?.let {
                        fragment.run {
                            button.bindTaskWidget(it)
                        }
                    }
                }
            }
        }

        // This runs after the whole state has been bound, so a null state hides the container
        // without touching the grid's contents.
        binding.challengesContainer.isVisible = state != null
    }
}
