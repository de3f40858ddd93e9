/*
 * Drives the challenges screen. onCreateView stores the view binding, onViewCreated wires the two
 * toolbar menus to Bcb.dispatch requests, maps the seven weekly star day views and hooks up
 * observers, and onDestroyView releases all of it. While the view is resumed a broadcast receiver
 * reloads and syncs challenges on three local actions, and while it is started the days UI state
 * from ChallengesViewModel is rendered. The isOpeningChallengeDetails flag survives recreation
 * through the saved instance state, and parent fragment results are turned into calls on the
 * shared dashboard ViewModel or onShareReportResult.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengesViewModel
import co.torravel.mivemex.common.ui.R as UiR
import co.torravel.mivemex.dashboard.view.viewmodel.PatientDashboardViewModel
import co.torravel.mivemex.util.navigation.setParentFragmentResultListener
import com.google.android.material.badge.BadgeDrawable
import broadcast.ReceiverRegistrar
import base.BaseFragment
import databinding.ChallengesB2bBinding
import databinding.DayStarBinding
import databinding.StatsItemBinding
import databinding.WeeklyActivityBinding
import views.MaterialColors
import java.text.NumberFormat
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.launch
import me.zhanghai.android.materialprogressbar.R as MaterialProgressBarR
import analytics.AnalyticsEvents
import v3.LocalBroadcastManager

class ChallengesB2BFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and the set*Visible
     * helpers dereference it with !!, so calling them outside that window throws a
     * NullPointerException.
     */
    private var binding: ChallengesB2bBinding? = null
    private val challengeViewModel by viewModels<ChallengesViewModel>()
    private val patientDashboardViewModel by activityViewModels<PatientDashboardViewModel>()
    /**
     * Set to true by openChallengeDetails, then written to and read back from the saved instance
     * state so the value outlives a configuration change.
     */
    private var isOpeningChallengeDetails = false
    private var badge: BadgeDrawable? = null
    /**
     * LinkedHashMap keeps insertion order, so forEach attaches the click listeners Monday to
     * Sunday; the entries hold bindings of the current view and are cleared in onDestroyView.
     */
    private val dayViews = LinkedHashMap<DayOfWeek, DayStarBinding>()

    /**
     * Any of the three registered actions reloads the initial data and launches a sync in
     * viewModelScope, so that sync is tied to the ViewModel rather than to this view.
     */
    private val challengesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            challengeViewModel.loadInitialData()
            challengeViewModel.viewModelScope.launch {
                challengeViewModel.syncChallenges()
            }
        }
    }

    /**
     * Storing the binding before returning the root lets onViewCreated read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ChallengesB2bBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * The menus are cleared and the day map emptied before the binding is dropped; the binding!!
     * here throws if no view was ever created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.let { b ->
            b.topNav.topBar.menu.clear()
            b.topNav.pageTitle.menu.clear()
        }
        dayViews.clear()
        binding = null
    }

    /**
     * findItem returns null when the menu lacks the item, and the ?. turns that case into a no-op;
     * the two helpers below work the same way.
     */
    fun setTopBarActionVisible(visible: Boolean) {
        binding!!.topNav.topBar.menu.findItem(R.id.action_notifications)?.isVisible = visible
    }

    fun setPageTitleActionVisible(visible: Boolean) {
        binding!!.topNav.pageTitle.menu.findItem(R.id.action_cart)?.isVisible = visible
    }

    fun setPageTitleSecondaryActionVisible(visible: Boolean) {
        binding!!.topNav.pageTitle.menu.findItem(R.id.action_filter)?.isVisible = visible
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_OPEN_CHALLENGE_DETAILS_IN_PROGRESS, isOpeningChallengeDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no saved bundle, on first creation, the flag falls back to false.
        isOpeningChallengeDetails = savedInstanceState?.getBoolean(KEY_OPEN_CHALLENGE_DETAILS_IN_PROGRESS, false) ?: false
        binding!!.topNav.topBar.apply {
            inflateMenu(R.menu.home_top_bar)
            // Returning true marks the click as handled; any other item id returns false.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_notifications -> {
                        Bcb.dispatch(NotificationRequest)
                        true
                    }

                    R.id.action_settings -> {
                        Bcb.dispatch(ProfileRequest)
                        true
                    }

                    else -> false
                }
            }
        }
        binding!!.topNav.pageTitle.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_cart -> {
                    Bcb.dispatch(CartRequest())
                    true
                }

                R.id.action_filter -> {
                    Bcb.dispatch(FiltersRequest(FilterEntryPoint.CHALLENGES))
                    true
                }

                R.id.action_views -> {
                    Bcb.dispatch(CardViewsRequest(CardViewEntryPoint.CHALLENGES))
                    true
                }

                else -> false
            }
        }
        // These run after the top bar menu is inflated, so notifications, cart and filter start
        // hidden; settings and views are left as they are.
        setPageTitleSecondaryActionVisible(false)
        setPageTitleActionVisible(false)
        setTopBarActionVisible(false)
        binding!!.swipeRefresh.apply {
            setColorSchemeColors(MaterialColors.getColor(this, MaterialProgressBarR.attr.colorPrimary))
            // Pull-to-refresh calls updateChallenges through a function reference.
            setOnRefreshListener(::updateChallenges)
        }
        binding!!.weeklyStar.apply {
            dayViews[DayOfWeek.MONDAY] = includeB2bChallengesWeeklyStarChallengeMonday
            dayViews[DayOfWeek.TUESDAY] = includeB2bChallengesWeeklyStarChallengeTuesday
            dayViews[DayOfWeek.WEDNESDAY] = includeB2bChallengesWeeklyStarChallengeWednesday
            dayViews[DayOfWeek.THURSDAY] = includeB2bChallengesWeeklyStarChallengeThursday
            dayViews[DayOfWeek.FRIDAY] = includeB2bChallengesWeeklyStarChallengeFriday
            dayViews[DayOfWeek.SATURDAY] = includeB2bChallengesWeeklyStarChallengeSaturday
            dayViews[DayOfWeek.SUNDAY] = includeB2bChallengesWeeklyStarChallengeSunday
            // A tap on a day runs two transitions, the weekly star root to that day's view id and
            // the summary to the day's openInfoId(); binding?.let skips both if the view is
            // already gone.
            dayViews.forEach { (dayOfWeek, dayView) ->
                dayView.root.setOnClickListener {
                    binding?.let { b ->
                        b.weeklyStar.root.fullTransition(dayView.root.id)
                        b.weeklyStar.weeklySummary.fullTransition(dayOfWeek.openInfoId())
                    }
                }
            }
            openDetails.setOnClickListener { openDetailsDrawer() }
        }
        // Bound to the view lifecycle, so the receiver is registered on every resume and
        // unregistered on every pause; each resume also reloads data, tracks the CHALLENGES
        // analytics event with no properties and launches a sync.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    val filter = IntentFilter()
                    listOf(
                        "action_total_stars_updated",
                        "action_challenge_goal_reached_updated",
                        "action_challenges_remote_updated"
                    ).forEach { filter.addAction(it) }
                    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(challengesReceiver, filter)
                    challengeViewModel.loadInitialData()
                    analytics().track(AnalyticsEvents.CHALLENGES, null)
                    challengeViewModel.viewModelScope.launch {
                        challengeViewModel.syncChallenges()
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    ReceiverRegistrar.unregister(requireContext(), challengesReceiver)
                }
            }
        )

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // the next start; null states are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                challengeViewModel.daysUiState.collect { daysDataHolder ->
                    if (daysDataHolder != null) {
                        when (daysDataHolder.status) {
                            Status.LOADING -> binding?.root.showLoading(true)
                            Status.ERROR -> binding?.root.onDataLoadError(daysDataHolder.error)
                            Status.SUCCESS -> {
                                binding?.root.showLoading(false)
                                // A SUCCESS state must carry data; a null data here throws.
                                val data = daysDataHolder.data!!
                                // The day of week, the current date and mondayDate all come from
                                // this one YDate instance, not from separate ones.
                                val todayYDate = YDate()
                                onWeeklyStarReceived(
                                    uiState = data,
                                    currentDayOfWeek = todayYDate.dayOfWeek,
                                    todayDate = todayYDate,
                                    mondayDate = todayYDate.mondayDate
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only an explicit true under RESULT records that onboarding was seen; a missing key
        // defaults to false and does nothing.
        setParentFragmentResultListener(ONBOARDING_RESULT_KEY) { _, result ->
            if (result.getBoolean(RESULT, false)) {
                patientDashboardViewModel.saveHasSeenChallengeOnboarding()
            }
        }
        // A missing "share_report_result" string is skipped.
        setParentFragmentResultListener(SHARE_REPORT_RESULT_KEY) { _, result ->
            result.getString("share_report_result")?.let {
                onShareReportResult(it)
            }
        }
        // Runs only on first creation. loadInitialState is launched without being awaited, so
        // loadInitialData and refresh are called without waiting for it to finish.
        if (savedInstanceState == null) {
            challengeViewModel.viewModelScope.launch {
                challengeViewModel.loadInitialState()
            }
            challengeViewModel.loadInitialData()
            challengeViewModel.refresh()
        }
    }

    /**
     * The flag is set before the load is launched; errorHandler is added to the launched
     * coroutine's context.
     */
    fun openChallengeDetails(challengeId: Long) {
        isOpeningChallengeDetails = true
        challengeViewModel.viewModelScope.launch(challengeViewModel.errorHandler) {
            challengeViewModel.loadChallengeDetails(challengeId)
        }
    }

    /**
     * The label comes from a string resource. progress is shown with plain toString, while goal is
     * formatted with the default-locale NumberFormat and prefixed with "/". For example, progress
     * 1200 and goal 5000 in an English locale show "1200" and "/5,000" in gray_100, while a
     * progress of 5000 or more switches the goal to goalReachedColorAttr.
     */
    fun bindChallengeStats(
        stats: StatsItemBinding,
        labelRes: Int,
        progress: Int,
        progressColorAttr: Int,
        goal: Int,
        goalReachedColorAttr: Int
    ) {
        val label = stats.label
        val progressText = stats.progress
        val goalText = stats.goal
        label.text = getString(labelRes)
        progressText.text = progress.toString()
        progressText.setTextColor(MaterialColors.getColor(progressText, progressColorAttr))
        goalText.text = "/" + NumberFormat.getNumberInstance(Locale.getDefault()).format(goal)
        // The goal color changes once the progress reaches the goal
        goalText.setTextColor(
            MaterialColors.getColor(goalText, if (progress < goal) UiR.attr.gray_100 else goalReachedColorAttr)
        )
    }

    /**
     * The card background is resolved from a theme attribute, the indicator is loaded from a
     * drawable resource, and the value is shown with plain toString, so there is no locale
     * grouping, unlike the goal in bindChallengeStats.
     */
    fun bindWeeklyActivityStats(
        stats: WeeklyActivityBinding,
        value: Int,
        indicatorRes: Int,
        backgroundColorAttr: Int
    ) {
        val indicator = stats.activityIndicator
        val valueText = stats.activityValue
        val card = stats.root
        card.setCardBackgroundColor(MaterialColors.getColor(card, backgroundColorAttr))
        indicator.setImageDrawable(ContextCompat.getDrawable(requireContext(), indicatorRes))
        valueText.text = value.toString()
    }

    /**
     * The first key names the saved-state entry for the details flag, and the other two are the
     * request keys for the parent fragment result listeners.
     */
    companion object {
        private const val KEY_OPEN_CHALLENGE_DETAILS_IN_PROGRESS = "open_challenge_details_in_progress"
        private const val ONBOARDING_RESULT_KEY = "onboarding_result_key"
        private const val SHARE_REPORT_RESULT_KEY = "share_report_result_key"
    }
}
