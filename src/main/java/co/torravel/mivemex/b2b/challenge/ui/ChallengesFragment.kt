/*
 * Runs the challenges screen. It wires the toolbar menus, pull-to-refresh and a seven-day graph to
 * ChallengesViewModel calls, and leaves the rendering of state to ChallengesViewModelObserver
 * while the view is at least started. Three boolean flags record that challenge details, the
 * information screen or the share invite was requested. They are set just before the matching
 * view-model call, written to the saved-state bundle and read back in onViewCreated. Card buttons
 * pass their actions to handleAction, which either calls the view model or pops the back stack to
 * a destination. Fragment results from onboarding, report sharing and a ticket modal trigger
 * reloads.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.ChallengesViewModelObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.challenge.ButtonAction
import app.challenge.RecurringCommunityChallengeUiState
import app.challenge.TicketChallengeUiState
import app.challenge.viewmodel.ChallengesSetStarGraphWeekDaySelectedAction
import app.ui.support.asString
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.ui.widget.components.OtherTaskWidgetButtonView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import app.dashboard.coroutines.PatientDashboardViewModel
import app.databinding.ActivityGraphBinding
import app.databinding.CardImageTextBinding
import databinding.FragmentChallengesBinding
import app.databinding.ThreeTextFlowBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.ext.popBackStackTo
import app.callbacks.ToPatientPrivaVexAction
import app.callbacks.ToSydaFenAction
import app.challenge.viewmodel.ChallengesViewModel
import java.text.NumberFormat
import java.time.DayOfWeek
import java.util.Locale

@AndroidEntryPoint
class ChallengesFragment : Hilt_ChallengesFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below must run
     * inside that window.
     */
    internal var binding: FragmentChallengesBinding? = null
    val viewModel: ChallengesViewModel by viewModels()

    /**
     * Besides being saved, this flag stops the onboarding result from calling loadInitialData
     * while a details screen is being opened.
     */
    internal var openChallengeDetailsInProgress = false
    internal var openSyvaZa = false
    internal var openShareInvite = false

    // Mantener múltiples referencias a las vistas de los días de la semana
    internal val dayViews = mutableMapOf<DayOfWeek, ActivityGraphBinding>()
    internal var badge: BadgeDrawable? = null

    /**
     * Scoped to the activity rather than this fragment, so the same instance is shared with other
     * fragments of the activity; the ticket modal result reloads it.
     */
    internal val sharedViewModel: PatientDashboardViewModel by activityViewModels()

    /**
     * Any broadcast it receives reloads the initial data; the intent and its extras are ignored.
     */
    val challengesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.loadInitialData()
        }
    }

    /**
     * The layout is inflated without attaching to the container, because the fragment manager adds
     * the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentChallengesBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // The menus are cleared and the day bindings dropped, so nothing keeps referring to views
        // of the destroyed hierarchy; onViewCreated fills them again.
        with(binding!!.topNav) {
            topBar.menu.clear()
            pageTitle.menu.clear()
        }
        dayViews.clear()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These three keys must match the ones read in onViewCreated, or the flags come back false
        // after recreation.
        outState.putBoolean(
            "open_challenge_details_in_progress_key",
            openChallengeDetailsInProgress,
        )
        outState.putBoolean("open_professional_information_key", openSyvaZa)
        outState.putBoolean("open_share_invite_wellhub_key", openShareInvite)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // On first creation the bundle is null, so the "== true" comparison yields false.
        openChallengeDetailsInProgress =
            savedInstanceState?.getBoolean("open_challenge_details_in_progress_key", false) == true
        openSyvaZa =
            savedInstanceState?.getBoolean("open_professional_information_key", false) == true
        openShareInvite =
            savedInstanceState?.getBoolean("open_share_invite_wellhub_key", false) == true

        binding!!.topNav.topBar.inflateMenu(R.menu.patient_dashboard_toolbar_menu)
        binding!!.topNav.topBar.setOnMenuItemClickListener {
            when (it.itemId) {
                // The flag is set before the call so that it is already saved if the fragment is
                // recreated while the next screen opens.
                R.id.professional_information -> {
                    openSyvaZa = true
                    viewModel.openSyvaZa()
                    true
                }

                else -> false
            }
        }

        binding!!.topNav.pageTitle.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.professional_information -> {
                    openSyvaZa = true
                    viewModel.openSyvaZa()
                    true
                }

                R.id.share_invite_wellhub -> {
                    openShareInvite = true
                    viewModel.openShareInviteWellhub()
                    true
                }

                else -> false
            }
        }

        // These items start hidden; findItem returns null when the menu lacks the id, hence the
        // safe calls.
        with(binding!!.topNav.pageTitle) {
            val syvaZaItem =
                binding!!.topNav.pageTitle.menu.findItem(R.id.professional_information)
            syvaZaItem?.isVisible = false

            val pagerInvitation = binding!!.topNav.pageTitle.menu.findItem(R.id.share_invite_wellhub)
            pagerInvitation?.isVisible = false
        }
        with(binding!!.topNav.topBar) {
            val notificationAlert = binding!!.topNav.topBar.menu.findItem(R.id.notifications)
            notificationAlert?.isVisible = false
        }
        // The indicator takes the theme's primary colour (the attribute's number has no resource in this build).
        binding!!.refreshLayout.setColorSchemeColors(MaterialColors.getColor(binding!!.refreshLayout, androidx.appcompat.R.attr.colorPrimary))
        // A pull reloads the data; the spinner is stopped by the uiStateFlow collector below,
        // which mirrors state.isRefreshing.
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.loadInitialData()
        }

        // Inicializar referencias a las vistas del gráfico
        val progressIndicator = binding!!.progressIndicator!!
        // The map keys the graph's seven day views by java.time DayOfWeek, so each click handler
        // knows its day.
        progressIndicator.apply {
            dayViews[DayOfWeek.MONDAY] = monday
            dayViews[DayOfWeek.TUESDAY] = tuesday
            dayViews[DayOfWeek.WEDNESDAY] = wednesday
            dayViews[DayOfWeek.THURSDAY] = thursday
            dayViews[DayOfWeek.FRIDAY] = friday
            dayViews[DayOfWeek.SATURDAY] = saturday
            dayViews[DayOfWeek.SUNDAY] = sunday
        }
        // Each click launches the day-selection action in the view model's scope, so it keeps
        // running if the view is destroyed mid-call.
        dayViews.forEach { (day, binding) ->
            binding.rootView.setOnClickListener {
                viewModel.viewModelScope.launch { ChallengesSetStarGraphWeekDaySelectedAction(viewModel, day)() }
            }
        }
        // Opens details for the fixed id 1L through openChallengeDetails, so the in-progress flag
        // is set as well.
        progressIndicator.actionView.setOnClickListener {
            openChallengeDetails(1L)
        }

        viewLifecycleOwner.lifecycle.addObserver(ChallengesLifecycleObserver(this))

        // This collector runs until the view is destroyed, not only while it is started; the safe
        // calls on binding cover the moment it becomes null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { state ->
                binding?.refreshLayout?.isRefreshing = state.isRefreshing
            }
        }
        // The screen's collectors (its cards, menus and events) run while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and reruns it
            // on return, creating a fresh observer each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ChallengesViewModelObserver(this@ChallengesFragment).observe(this)
            }
        }

        // After onboarding, the initial data is reloaded unless details are being opened, and the
        // challenges are always refreshed.
        setFragmentResultListener("onboarding_result_key") { _, _ ->
            if (!openChallengeDetailsInProgress) {
                viewModel.loadInitialData()
            }
            viewModel.refreshChallenges()
        }

        setFragmentResultListener("share_report_result_key") { _, _ ->
            viewModel.refreshChallenges()
        }

        setFragmentResultListener("dialog_ticket_challenge_modal_result") { _, _ ->
            sharedViewModel.loadViewData()
        }

        // Loading runs only on first creation; after recreation the view model, which outlives the
        // view, still holds its state.
        if (savedInstanceState == null) {
            viewModel.checkOnboardingContinuation()
            viewModel.loadInitialData()
            viewModel.refreshChallenges()
        }
    }

    /** A failed load is shown as the screen's error. */
    internal fun handleError(error: Throwable) {
        // Passes the throwable unchanged to emitError.
        emitError(error)
    }

    /** A ticket task's button: the same click as the daily and bonus task buttons'. */
    internal fun onTicketButtonActionClick(title: String, item: TicketChallengeUiState.TicketButtonUiState) {
        // Precondition: the button must be Interactable, or the cast throws ClassCastException.
        val buttonState = item.buttonState as TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable
        viewModel.onTicketChallengeButtonClick(title, buttonState.ticketButtonAction, item.tickets)
    }

    /** The recurring challenge's join button. */
    internal fun onChallengeItemClick(challenge: RecurringCommunityChallengeUiState) {
        viewModel.joinCommunityChallenge(challenge.challengeId)
    }

    /** The recurring challenge's "joined" view opens the challenge, as the event card's joined button does. */
    internal fun navigateToMealPlan(challenge: RecurringCommunityChallengeUiState) {
        openChallengeDetails(challenge.challengeId)
    }

    /**
     * The when is exhaustive over ButtonAction, so adding an enum value forces a branch here.
     */
    internal fun handleAction(action: ButtonAction) {
        when (action) {
            // UNKNOWN actions are ignored; so are the ticket targets that no destination of this graph serves yet.
            ButtonAction.UNKNOWN, ButtonAction.NAVIGATE_TO_PHYSICAL_ACTIVITY, ButtonAction.NAVIGATE_TO_REFERRAL_PAGE,
            ButtonAction.NAVIGATE_TO_SEARCH_PROFESSIONALS, ButtonAction.NAVIGATE_TO_CONVERSATIONS_PAGE -> Unit
            // The ticket buttons' targets (the view model's NAVIGATE_TO_*) go where the matching OPEN_* actions go.
            ButtonAction.OPEN_FOOD_DIARY, ButtonAction.NAVIGATE_TO_FOOD_DIARY -> {
                // popBackStackTo with the -1L argument, as passed, reaches this action's
                // destination.
                findNavController().popBackStackTo(
                    ToPatientPrivaVexAction(-1L),
                )
            }

            ButtonAction.OPEN_FOOD_SUGGESTIONS -> {
                findNavController().popBackStackTo(
                    ToSydaFenAction(null),
                )
            }

            ButtonAction.OPEN_PROFESSIONAL_INFORMATION, ButtonAction.NAVIGATE_TO_PROFESSIONAL_INFORMATION -> {
                // Same flag-then-call pair as the professional_information menu item, so both
                // paths restore alike.
                openSyvaZa = true
                viewModel.openSyvaZa()
            }

            ButtonAction.VIEW_GROCERY_LIST -> findNavController().popBackStackTo(ActionOnlyNavDirections(R.id.toGroceryList))

            ButtonAction.OPEN_PROGRESS -> {
                findNavController().popBackStackTo(ActionOnlyNavDirections(R.id.toProgress))
            }

            ButtonAction.SHARE_INVITATION_WELLHUB -> {
                openShareInvite = true
                viewModel.openShareInviteWellhub()
            }

            ButtonAction.TRACK_HYDRATION, ButtonAction.NAVIGATE_TO_WATER_INTAKE -> {
                findNavController().popBackStackTo(ActionOnlyNavDirections(R.id.toRegisterWater))
            }
        }
    }

    /**
     * The flag goes up before the view-model call, matching the order used for the other two
     * flags.
     */
    fun openChallengeDetails(challengeId: Long) {
        openChallengeDetailsInProgress = true
        viewModel.openChallengeDetails(challengeId)
    }

    /**
     * Written as an extension so that this is the button while viewModel still comes from the
     * fragment.
     */
    internal fun OtherTaskWidgetButtonView.bindTaskWidget(
        action: TicketChallengeUiState.TicketButtonUiState,
    ) {
        val button = this
        button.visibility = View.VISIBLE

        val ctx = button.context
        val buttonText = asString(ctx, action.displayText)
        button.setTitle(buttonText)

        val isInteractable =
            action.buttonState is TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable
        val iconState = action.iconState

        // The content alpha is 1.0 only for interactable buttons with an Available icon and 0.4 in
        // every other case. Non-interactable buttons are also disabled and lose their click
        // listener, so a reused view keeps no stale click.
        if (isInteractable) {
            button.isEnabled = true
            button.setOnClickListener {
                // The state is cast again inside the lambda because the earlier is-check is not
                // carried into it as a smart cast.
                viewModel.onTicketChallengeButtonClick(buttonText, (action.buttonState as TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable).ticketButtonAction, action.tickets)
            }
            if (iconState is TicketChallengeUiState.TicketButtonUiState.IconState.Available) {
                button.setContentAlpha(1.0f)
            } else {
                button.setContentAlpha(0.4f)
            }
        } else {
            button.isEnabled = false
            button.setOnClickListener(null)
            button.setContentAlpha(0.40f) // equivalente a alpha 0.4 apagado/desactivado
        }

        // A null iconRes gives a null drawable, which is passed on and so clears any previous
        // icon.
        val drawable = action.iconRes?.let { resId ->
            AppCompatResources.getDrawable(button.context, resId)
        }
        button.setIconDrawable(drawable)
        button.setStateIcon(iconState)
        button.setTicketNumber(action.tickets)
        // A null textRes sets an empty goal text rather than leaving the old one.
        button.setTicketGoal(action.textRes?.let { button.context.getString(it) } ?: "")
    }

    /**
     * Example in an English locale: currentValue 1200 and goalValue 1500 give thirdText "1200" and
     * firstText "/1,500" in gray_600, because 1500 > 1200. With currentValue 1500 the goal colour
     * becomes goalReachedColorAttr. The current value itself is not locale-formatted.
     */
    internal fun bindStatsDetails(
        threeFlow: ThreeTextFlowBinding,
        @StringRes unitTextId: Int,
        currentValue: Int,
        @AttrRes doneColorAttr: Int,
        goalValue: Int,
        @AttrRes goalReachedColorAttr: Int,
    ) = with(threeFlow) {
        // getString resolves through the fragment, so it needs the fragment to be attached.
        secondText.text = getString(unitTextId)
        thirdText.text = "$currentValue"
        thirdText.setTextColor(MaterialColors.getColor(thirdText, doneColorAttr))

        val goalFormatted = NumberFormat.getNumberInstance(Locale.getDefault()).format(goalValue)
        firstText.text = "/$goalFormatted"
        firstText.setTextColor(
            MaterialColors.getColor(
                firstText,
                if (goalValue > currentValue) {
                    // colour attribute while the goal is not reached yet
                    co.torravel.mivemex.common.ui.R.attr.gray_600
                } else {
                    goalReachedColorAttr
                },
            ),
        )
    }

    /**
     * The casts assume the card layout's image, text and root are an ImageView, a TextView and a
     * MaterialCardView; any other view type throws ClassCastException. The background tint is
     * resolved from the colorTint theme attribute on the root.
     */
    internal fun bindActivityStats(
        statsDetails: CardImageTextBinding,
        value: Int,
        @DrawableRes iconRes: Int,
        @AttrRes colorTint: Int,
    ) = with(statsDetails) {
        with(image as ImageView) {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
        }
        (text as TextView).text = "$value"
        (rootView as MaterialCardView).setCardBackgroundColor(MaterialColors.getColor(rootView, colorTint))
    }

    /**
     * DEFAULT_PAGE is a compile-time constant, 0.
     */
    companion object {
        /** The page that the collectors read first (the screen has one page). */
        const val DEFAULT_PAGE = 0
    }
}
