/*
 * Keeps the challenges screen's state in one MutableStateFlow of ChallengesUiState, which changes
 * only through copies made inside updateUiState. loadInitialData starts three independent
 * coroutines: one for the cross-discipline banner, one for patient sync and tracking, and a main
 * chain. The main chain runs challenge sync, widget data, the community challenge cards, the
 * ticket challenge, the star week calendar, the onboarding check and visit tracking, in that
 * order. User actions either post one-shot UiEvent fields, which the screen consumes and clears
 * through the handler methods, or change the cards. Community challenge joins are serialized per
 * challenge id by a Mutex and tracked in joiningCommunityChallengeIds. Each recurring card reads
 * starChallenge from the current state, so it reflects the star week of the previous load.
 */
package app.challenge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.challenge.*
import app.challenge.manager.*
import app.ui2.BaseViewModel
import app.callbacks.*
import challenge.*
import challenge.usecase.*
import app.date.DateFormatter
import avatar.AvatarImage
import avatar.createAvatar
import analytics.events2.AnalyticsTracker
import app.database.toMillis
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import challenge.GoalType
import challenge.TicketChallenge.ChallengeGoal2
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import kotlinx.coroutines.rx3.awaitSingleOrNull
import elrador.domain.HasAppointmentInFutureUseCase
import formatting.DateRangeFormatter
import patient.sync.PatientIdsFlagUseCase
import pritator.HasLocalPritaTorUseCase
import pritator.data.PritaTorManager
import privavex.usecase.IsPrivaVexEnabledUseCase
import ui.event.UiEvent
import weekday.WeekdayFormatter
import co.torravel.mivemex.R
import co.torravel.mivemex.patient.data.local.PatientEntity
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.min
import app.tiers.Tier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every coroutine started here runs in viewModelScope, so all loads and joins are cancelled when
 * the ViewModel is cleared.
 */
class ChallengesViewModel(
    private val patientIdsFlagUseCase: PatientIdsFlagUseCase,
    private val pritaTorManager: PritaTorManager,
    private val hasLocalPritaTorUseCase: HasLocalPritaTorUseCase,
    private val starChallengeUseCase: GetStarChallengeUseCase,
    private val syncChallengesUseCase: SyncChallengesUseCase,
    private val patientDataSource: app.patient2.PatientDataSource,
    private val challengeRepository: ChallengeManagerImpl,
    private val dateFormatter: DateFormatter,
    private val weekdayFormatter: WeekdayFormatter,
    private val dateRangeFormatter: DateRangeFormatter,
    private val canShareLastWeekReportUseCase: CanShareLastWeekReportUseCase,
    private val canShowChallengeOnboardingUseCase: CanShowChallengeOnboardingUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val canSyncChallengesUseCase: CanSyncChallengesUseCase,
    private val currentWeekReportUseCase: CurrentWeekReportUseCase,
    private val trackCurrentRecurringChallengeUseCase: TrackCurrentRecurringChallengeUseCase,
    private val trackCurrentEventChallengeUseCase: TrackCurrentEventChallengeUseCase,
    private val widgetLinkProvider: WidgetLinkProvider,
    private val getAppWidgetSupportUseCase: GetAppWidgetSupportUseCase,
    private val hasPilotChallengeIdUseCase: HasPilotChallengeIdUseCase,
    private val trackACAdvancedPropertiesUseCase: TrackACAdvancedPropertiesUseCase,
    internal val trackChallengesScreenVisitedUseCase: TrackChallengesScreenVisitedUseCase,
    private val joinCommunityChallengeUseCase: JoinCommunityChallengeUseCase,
    private val hasAppointmentInFutureUseCase: HasAppointmentInFutureUseCase,
    private val isPrivaVexEnabledUseCase: IsPrivaVexEnabledUseCase,
    private val serviceProvider: ServiceProvider,
    private val preferences: PreferencesStore,
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    //region UI State management
    // The screen's collectors clear the one-shot events they have handled through it.
    internal val mutableUiStateFlow = MutableStateFlow(ChallengesUiState())
    // StateFlow skips a value equal to the current one, so an update whose copy compares equal
    // emits nothing to collectors.
    val uiStateFlow = mutableUiStateFlow.asStateFlow()

    // One lock per community challenge so concurrent joins of the same challenge are serialized
    private val jobsMap = hashMapOf<Long, Mutex>()

    // MutableStateFlow.update may run the block more than once if another write lands between its
    // read and its compare-and-set. Each block must therefore only build a new state from the one
    // it receives.
    private fun updateUiState(block: ChallengesUiState.() -> ChallengesUiState) {
        mutableUiStateFlow.update { it.block() }
    }

    // The error is logged first and then posted as a one-shot event. It stays in the state until
    // the screen calls onErrorHandled.
    internal fun setError(e: Throwable) {
        logUnexpectedError(e)
        updateUiState { copy(error = UiEvent(e)) }
    }
    //endregion

    //region Challenge member methods
    /** The screen has shown the error. */
    fun onErrorHandled() {
        // Without this reset, a screen that collects the state again would show the same error a
        // second time.
        updateUiState { copy(error = null) }
    }

    /** The screen has opened the physical activities (the goal list) for the event. */
    fun moveToChallenges() {
        updateUiState { copy(openPhysicalActivities = null) }
    }

    /** The screen has opened the conversations for the event. */
    fun reloadChallenge() {
        updateUiState { copy(navigateToConversations = null) }
    }

    fun refreshChallenges() {
        // The flag is set before the launch so the indicator appears at once. It is cleared either
        // at the end of the block or by the exception handler.
        updateUiState { copy(isRefreshing = true) }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                updateUiState { copy(isRefreshing = false) }
                setError(throwable)
            } + serviceProvider.secondary
        ) {
            // Any failure in these steps skips the rest and goes to the handler above, which
            // clears isRefreshing and posts the error.
            syncChallengesUseCase()
            // loadInitialData only launches its own coroutines and returns. The refresh indicator
            // therefore ends after the patient sync, not after the screen data has reloaded.
            loadInitialData()
            patientDataSource.sync().await()
            updateUiState { copy(isRefreshing = false) }
        }
    }
    //endregion

    //region Screen events: the screen's menu and buttons post them, its collectors navigate on them
    // The professional following the patient, when there is one.
    fun openSyvaZa() {
        viewModelScope.launch(CoroutineErrorHandler(this)) {
            // The patient lookup suspends until the Single completes. With no professionalId, no
            // event is posted.
            val professionalId = patientDataSource.requirePatient().await().professionalId ?: return@launch
            updateUiState { copy(openSyvaZaEvent = UiEvent(professionalId)) }
        }
    }

    // The patient's invitation, with the referral code, for the share sheet.
    fun openShareInviteWellhub() {
        viewModelScope.launch(CoroutineErrorHandler(this)) {
            // The referral code becomes the argument of the invite message resource. Without a
            // code, nothing is posted.
            val referralCode = patientDataSource.requirePatient().await().referralCode ?: return@launch
            updateUiState {
                copy(openShareInviteWeelhub = UiEvent(ArgResourceString(R.string.invite_friends_message, listOf(StringUiText(referralCode)))))
            }
        }
    }

    // The details of the recurring or the event card with this id; no event for another id.
    fun openChallengeDetails(challengeId: Long) {
        updateUiState {
            // Ids are matched against each card's own id, and the recurring card is checked first.
            // Example: if the event card has id 42 and the recurring card has 7,
            // openChallengeDetails(42) posts an EVENT details event. With no cards, both branch
            // values are null and never equal the Long id.
            val event = when (challengeId) {
                recurringCommunityChallenge?.challengeId -> recurringCommunityChallenge?.let {
                    // The title is the card name only when that name is a StringUiText; a
                    // resource-based name gives an empty title.
                    ChallengesUiState.OpenChallengeDetailsEvent(challengeId, (it.name as? StringUiText)?.stringText.orEmpty(), CommunityChallengeType.RECURRING)
                }
                eventCommunityChallenge?.challengeId -> eventCommunityChallenge?.let {
                    ChallengesUiState.OpenChallengeDetailsEvent(challengeId, (it.name as? StringUiText)?.stringText.orEmpty(), CommunityChallengeType.EVENT)
                }
                else -> null
            }
            if (event != null) copy(openChallengeDetailsEvent = UiEvent(event)) else this
        }
    }

    fun checkOnboardingContinuation() {
        // The check runs on the secondary dispatcher, outside any load, and posts the onboarding
        // event when the use case allows it.
        viewModelScope.launch(CoroutineErrorHandler(this) + serviceProvider.secondary) { checkOnBoarding() }
    }
    //endregion

    //region External challenge methods
    fun joinCommunityChallenge(challengeId: Long) {
        // The lookup happens before the launch, so two taps on the same id get the same Mutex. The
        // second coroutine suspends in withLock until the first has finished.
        val mutex = jobsMap.getOrPut(challengeId, { Mutex() })
        // On any failure the card returns to NOT_JOINED, which also removes the id from
        // joiningCommunityChallengeIds, and then the error is posted.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                updateUiState { updateJoinState(challengeId, JoinStatus.NOT_JOINED) }
                setError(throwable)
            }
        ) {
            mutex.withLock {
                // joiningCommunityChallengeIds holds ids whose join is in flight. A second tap on the same challenge
                // waits for the lock, then finds its id here and does nothing.
                if (uiStateFlow.value.joiningCommunityChallengeIds.contains(challengeId).not()) {
                    // The challenge is fetched from the remote source each time. A null result
                    // ends the join with no state change.
                    challengeRepository.getRemoteCommunityChallengeById(challengeId)?.let { challenge ->
                        if (challenge.isValidPeriod()) return@let
                        // Marking JOINING adds the id to joiningCommunityChallengeIds before the network call.
                        updateUiState {
                            updateJoinState(challengeId, JoinStatus.JOINING)
                        }
                        // A null result means the join was not confirmed, and the card goes back
                        // to NOT_JOINED below.
                        val joinedChallenge = joinCommunityChallengeUseCase(challenge)
                        joinedChallenge?.let { handleJoinedPatient(it) }
                        // A join that returned nothing, or whose patient was not fetched, leaves the in-flight set here.
                        updateUiState {
                            // handleJoinedPatient has already removed the id when it succeeded.
                            // Example: the join returns a challenge but no patient is fetched, so
                            // the id is still present and the card is set to JOINED here.
                            if (joiningCommunityChallengeIds.contains(challengeId).not()) this
                            else updateJoinState(challengeId, if (joinedChallenge != null) JoinStatus.JOINED else JoinStatus.NOT_JOINED)
                        }
                    }
                }
            }
        }
    }

    // Rebuilds the matching card's companyGoal from the challenge returned by the join, so the
    // company progress shown after joining comes from that response. Also posts a toast with the
    // challenge name. If no patient is fetched, it returns without touching the state.
    private suspend fun handleJoinedPatient(challenge: CommunityChallenge) {
        val patient = patientDataSource.fetchPatient().awaitSingleOrNull() ?: return
        updateUiState {
            var stateUpdated = this
            val recurring = recurringCommunityChallenge
            val event = eventCommunityChallenge
            // The recurring card is checked before the event card, and at most one of them is
            // updated.
            if (recurring != null && challenge.challengeId == recurring.challengeId) {
                stateUpdated = stateUpdated.copy(
                    recurringCommunityChallenge = recurring.copy(companyGoal = challenge.goalOf(patient))
                )
            } else if (event != null && challenge.challengeId == event.challengeId) {
                stateUpdated = stateUpdated.copy(
                    eventCommunityChallenge = event.copy(companyGoal = challenge.goalOf(patient))
                )
            }
            // JOINED removes the id from joiningCommunityChallengeIds, so the in-flight guard no longer blocks this
            // challenge.
            stateUpdated
                .copy(showCommunityChallengeJoinedToast = StringUiText(challenge.name))
                .updateJoinState(challenge.challengeId, JoinStatus.JOINED)
        }
    }

    // Updates the join status of the card with this id, if any. joiningCommunityChallengeIds is changed even when
    // neither card matches: JOINING adds the id, and any other status removes it.
    private fun ChallengesUiState.updateJoinState(challengeId: Long, joinStatus: JoinStatus): ChallengesUiState {
        val recurring = recurringCommunityChallenge
        val event = eventCommunityChallenge
        val stateUpdated = if (recurring != null && challengeId == recurring.challengeId) {
            copy(recurringCommunityChallenge = recurring.copy(joinStatus = joinStatus))
        } else if (event != null && challengeId == event.challengeId) {
            copy(eventCommunityChallenge = event.copy(joinStatus = joinStatus))
        } else {
            this
        }
        // A new set is built instead of changing the old one, so the previous state's set stays as
        // it was. Example: ids {7} with JOINED for 7 gives {}; JOINING for 9 gives {7, 9}.
        val ids = joiningCommunityChallengeIds.toMutableSet()
        if (joinStatus == JoinStatus.JOINING) {
            ids.add(challengeId)
        } else {
            ids.remove(challengeId)
        }
        return stateUpdated.copy(joiningCommunityChallengeIds = ids)
    }
    //endregion

    //region Ticket Challenge methods
    fun onTicketChallengeButtonClick(
        title: String?,
        ticketButtonAction: TicketButtonAction,
        tickets: Int
    ) {
        // The flag is read under a key built from DIALOG_SHOWN and the action id, and it is not
        // written by this method. While it is false, the screen gets the action to show its modal
        // dialog. Once it is true, navigation is resolved directly.
        viewModelScope.launch(serviceProvider.primary) {
            val isModalDialogShown = preferences.getBoolean(DIALOG_SHOWN + ticketButtonAction.id, false)
            val isGuidedAutoAction = !isModalDialogShown
            if (isGuidedAutoAction) {
                updateUiState {
                    copy(
                        openTicketButtonActionNavigationEvent = UiEvent(
                            ChallengesUiState.TicketButtonActionEvent(
                                title = title.orEmpty(),
                                ticketButtonAction = ticketButtonAction,
                                tickets = tickets
                            )
                        )
                    )
                }
            } else {
                resolveNavigationTarget(ticketButtonAction)
            }

            // Only these actions produce an analytics event. Any other action, such as a disabled
            // one, maps to null and is not tracked.
            val actionEnum = when (ticketButtonAction) {
                TicketButtonAction.AVAILABLE_APPOINTMENT,
                TicketButtonAction.COMPLETED_APPOINTMENT -> TicketChallengeEvent.Action.COMPLETE_APPOINTMENT
                TicketButtonAction.AVAILABLE_FOOD_DIARY,
                TicketButtonAction.COMPLETED_FOOD_DIARY,
                TicketButtonAction.NON_ACCESSIBLE_FOOD_DIARY -> TicketChallengeEvent.Action.FOOD_DIARY_LOG
                TicketButtonAction.AVAILABLE_WATER_INTAKE,
                TicketButtonAction.COMPLETED_WATER_INTAKE -> TicketChallengeEvent.Action.WATER_INTAKE_LOG
                TicketButtonAction.AVAILABLE_DAILY_STAR,
                TicketButtonAction.COMPLETED_DAILY_STAR -> TicketChallengeEvent.Action.DAILY_STAR
                TicketButtonAction.AVAILABLE_INVITE_FRIEND -> TicketChallengeEvent.Action.REFERRAL
                TicketButtonAction.AVAILABLE_CHECKINS -> TicketChallengeEvent.Action.WELLHUB_CHECK_INS
                else -> null
            }

            actionEnum?.let {
                // activeChallengeId is still -1 if the main load chain has not yet read the stored
                // id. isFirstAction is true exactly when the modal dialog has not been shown.
                val event = TicketChallengeEvent(
                    challengeId = this@ChallengesViewModel.activeChallengeId,
                    source = source,
                    action = it,
                    isFirstAction = !isModalDialogShown
                )
                mivemexAnalytics.track(event)
            }
        }
    }

    private suspend fun resolveNavigationTarget(ticketButtonAction: TicketButtonAction) {
        // Only available actions lead anywhere; completed and other actions resolve to null.
        when(ticketButtonAction) {
            TicketButtonAction.AVAILABLE_FOOD_DIARY -> ButtonAction.NAVIGATE_TO_FOOD_DIARY
            TicketButtonAction.AVAILABLE_DAILY_STAR -> ButtonAction.NAVIGATE_TO_PHYSICAL_ACTIVITY
            TicketButtonAction.AVAILABLE_WATER_INTAKE -> ButtonAction.NAVIGATE_TO_WATER_INTAKE
            TicketButtonAction.AVAILABLE_INVITE_FRIEND -> ButtonAction.NAVIGATE_TO_REFERRAL_PAGE
            TicketButtonAction.AVAILABLE_APPOINTMENT ->
                if (hasAppointmentInFutureUseCase()) {
                    null
                } else {
                    if (patientIdsFlagUseCase.fetchFlag().await()) {
                        ButtonAction.NAVIGATE_TO_PROFESSIONAL_INFORMATION
                    } else {
                        ButtonAction.NAVIGATE_TO_SEARCH_PROFESSIONALS
                    }
                }

            else -> null
        }.also { navigationTarget ->
            updateUiState {
                copy(
                    skipTicketDialogModalNavigationEvent = navigationTarget?.let { UiEvent(it) }
                )
            }
        }
    }
    //endregion

    //region Initial load methods
    var source: String? = null
    // -1 until loadInitialData's main chain stores the id read from the local repository.
    var activeChallengeId: Long = -1L

    fun loadInitialData() {
        val now = LocalDateTime.now()
        // The epoch millis of this load's start are kept in the SavedStateHandle under
        // LAST_LOAD_TIMESTAMP.
        savedStateHandle[LAST_LOAD_TIMESTAMP] = now.toMillis()
        viewModelScope.launch {
            // This runs in its own coroutine, so the banner does not wait for the challenge sync.
            getChallengeULCrossDiscipline()
        }
        viewModelScope.launch(CoroutineErrorHandler(this) + serviceProvider.secondary) {
            // Sync runs first so the local reads that follow see the synced challenges. A failure
            // at any step ends the chain, so later sections, such as the ticket card or the
            // calendar, keep their old values.
            syncChallengesUseCase()
            getProgressWidgetLink()
            getCanInstallWidget()
            // This runs before loadWeekCalendar, so the recurring card reads the starChallenge
            // left by the previous load, which is null on the first load.
            getChallenges()
            activeChallengeId = challengeRepository.getLocalActiveChallengeId()
            // Read before the update: its block must not suspend or have side effects.
            val ticketChallenge = challengeRepository.getLastLocalTicketChallenge()
            // Tooltips are shown only for a stored current challenge that is active; no stored
            // challenge counts as false.
            val shouldShowChallengeTooltips = challengeRepository.getLocalCurrentChallenge()?.isActive == true
            updateUiState {
                copy(
                    ticketChallenge = ticketChallenge,
                    shouldShowChallengeTooltips = shouldShowChallengeTooltips
                )
            }
            // The calendar is built outside the update for the same reason as the ticket challenge
            // above.
            val starChallengeUiState = loadWeekCalendar()
            updateUiState { copy(starChallenge = starChallengeUiState) }
            checkOnBoarding()
            // The visit is tracked with the date on which this load started, not the date on which
            // the chain ends.
            trackChallengesScreenVisitedUseCase(now.toLocalDate())
        }
        viewModelScope.launch(LoadErrorHandler()) {
            // The sync runs separately from the main chain, and the tracking runs only after the
            // sync succeeds.
            patientDataSource.sync().await()
            trackACAdvancedPropertiesUseCase.trackACProperties()
        }
    }
    //endregion

    // Failures of the background patient sync and tracking reach the screen as any other error.
    private inner class LoadErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            setError(exception)
        }
    }

    //region UI data fetch methods
    private suspend fun loadWeekCalendar(): StarChallengeUiState? {
        // With no star challenge for today, the state's starChallenge becomes null.
        val challenge = starChallengeUseCase(LocalDate.now()) ?: return null
        // A goal type missing from the challenge shows as a goal of 0 on every day.
        val stepGoal = challenge.findGoalValue(GoalType.Steps)
        val activeMinutesGoal = challenge.findGoalValue(GoalType.ActiveMinutes)
        // Builds one entry per daily record, keyed by weekday. associateBy keeps the last record
        // for a weekday that appears twice. Example: seven records from Monday to Sunday give
        // seven entries.
        val stars = challenge.challengeDailyRecords.map { dailyRecord ->
            val steps = dailyRecord.goalProgresses.find { it.type == GoalType.Steps }
            val activeMinutes = dailyRecord.goalProgresses.find { it.type == GoalType.ActiveMinutes }
            val weekday = dailyRecord.date.dayOfWeek.toWeekday()
            DailyStarProgressUiState(
                progressSteps = steps?.value ?: 0,
                progressActiveMinutes = activeMinutes?.value ?: 0,
                goalSteps = stepGoal ?: 0,
                goalActiveMinutes = activeMinutesGoal ?: 0,
                goalReached = dailyRecord.goalAchieved,
                dayOfWeek = dailyRecord.date.dayOfWeek,
                shortDayOfWeekFormatted = StringUiText(weekdayFormatter.abbreviate(weekday)),
                dayOfWeekFormatted = ResourceString(weekday.nameResId),
                dateFormatted = dateFormatter.format(dailyRecord.date)
            )
        }.associateBy { it.dayOfWeek }
        // Today is selected even when no record exists for today's weekday.
        val todayDate = LocalDate.now().dayOfWeek
        return StarChallengeUiState(starProgressMap = stars, selectedDayOfWeek = todayDate)
    }

    // Posts the onboarding event once, while the patient has not seen the challenge onboarding and
    // challenges can sync.
    private suspend fun checkOnBoarding() {
        // A new wrapper is built and invoked on each call; the event is posted only when it
        // returns true.
        if (CanShowOnboardingCoroutine(canShowChallengeOnboardingUseCase)()) {
            updateUiState { copy(openChallengeOnboardingEvent = UiEvent(Unit)) }
        }
    }

    private suspend fun getProgressWidgetLink() {
        // The widget URL and its UTM parameters are stored side by side for the screen's widget
        // deep link.
        val link = widgetLinkProvider.getProgressWidgetUrl()
        updateUiState {
            copy(
                deepLinkWidgetData = link.widgetUrl,
                utmParams = link.utmParams
            )
        }
    }

    private suspend fun getCanInstallWidget() {
        val response = getAppWidgetSupportUseCase()
        // The result is stored as is in canInstallWidget.
        updateUiState { copy(canInstallWidget = response) }
    }

    private suspend fun getChallenges() {
        // A failure of this patient lookup ends the main load chain before the ticket challenge
        // and calendar are loaded.
        val config = patientDataSource.requirePatient().await()
        // Both cards are built outside the update, because building them suspends and tracks
        // analytics.
        val recurringCommunityChallenge = buildParticipantItem(uiStateFlow.value.starChallenge, config)
        val eventCommunityChallenge = buildMemberItem(config)
        updateUiState {
            copy(
                recurringCommunityChallenge = recurringCommunityChallenge,
                eventCommunityChallenge = eventCommunityChallenge
            )
        }
    }

    private suspend fun getChallengeULCrossDiscipline() {
        // The use case runs on its own primary dispatcher, and the banner shows whatever boolean
        // it returns.
        val showBanner = withContext(hasPilotChallengeIdUseCase.dispatchers.primary) { hasPilotChallengeIdUseCase() }
        updateUiState {
            copy(showUlCrossDisciplineBanner = showBanner)
        }
    }

    private suspend fun buildParticipantItem(
        starChallengeUiState: StarChallengeUiState?,
        config: PatientEntity
    ): RecurringCommunityChallengeUiState? {
        // With no current week report, there is no recurring card.
        val recurringChallenge = currentWeekReportUseCase.fetchCurrentWeekReport() ?: return null

        val dateRange = dateRangeFormatter.formatRange(recurringChallenge.beginDate, recurringChallenge.endDate)
        // The company goal is null when the community goal type has no NavItem mapping.
        val goal = recurringChallenge.goalOf(config)
        val avatar = createAvatar(config.avatarUrl, config.gender, config.hasFallbackAvatar)
        // It is a var because the star challenge values below replace its progress.
        var individualGoalUiState =
            recurringChallenge.individualGoal.toGoalUiState(avatar, recurringChallenge.individualProgress)
        val challengeUiState = RecurringCommunityChallengeUiState(
            challengeId = recurringChallenge.challengeId,
            companyGoal = goal,
            individualGoal = individualGoalUiState,
            rangeFormatted = dateRange,
            joinStatus = when {
                // A server-side joinedAt takes priority. Otherwise an id still in joiningCommunityChallengeIds keeps
                // the JOINING spinner across reloads.
                recurringChallenge.joinedAt != null -> JoinStatus.JOINED
                // An id still in the in-flight set keeps the JOINING spinner when the card is
                // rebuilt during a join.
                uiStateFlow.value.joiningCommunityChallengeIds.contains(recurringChallenge.challengeId) -> JoinStatus.JOINING
                else -> JoinStatus.NOT_JOINED
            },
            name = StringUiText(recurringChallenge.name),
            description = StringUiText(recurringChallenge.description)
        )

        // The week's star challenge progress, when known, replaces the reported progress, capped at the goal
        individualGoalUiState?.let { goalUiState ->
            individualGoalUiState = goalUiState.copy(
                progressValue = min(
                    when (goalUiState.type) {
                        is NavItem.CHALLENGES -> starChallengeUiState?.starredDayCount
                        is NavItem.PROFILE -> starChallengeUiState?.totalSteps
                        is NavItem.HOME -> starChallengeUiState?.totalActiveMinutes
                        else -> null
                    } ?: goalUiState.progressValue,
                    goalUiState.goalValue,
                )
            )
        }
        // The current recurring challenge is tracked on each load and refresh that builds this
        // card.
        trackCurrentRecurringChallengeUseCase.track()
        // The challenge state was built with the goal before its progress was adjusted, so the
        // adjusted goal is copied in here.
        return challengeUiState.copy(individualGoal = individualGoalUiState)
    }

    private suspend fun buildMemberItem(config: PatientEntity): EventCommunityChallengeUiState? {
        // Only the locally stored current event challenge is shown; with none stored, there is no
        // event card.
        val challenge = challengeRepository.getLocalCurrentEventCommunityChallenge() ?: return null
        val dateRange = dateRangeFormatter.formatRange(challenge.beginDate, challenge.endDate)
        val goal = challenge.goalOf(config)
        val avatar = createAvatar(config.avatarUrl, config.gender, config.hasFallbackAvatar)
        // The individual progress is shown as stored, with no cap against the goal.
        val individualGoal = EventCommunityChallengeUiState.IndividualProgressUiState(
            uiDrawable = avatar,
            type = challenge.communityGoal.type.toNavItem(),
            progressValue = challenge.individualProgress
        )

        val challengeUiState = EventCommunityChallengeUiState(
            challengeId = challenge.challengeId,
            companyGoal = goal,
            individualProgress = individualGoal,
            rangeFormatted = dateRange,
            name = StringUiText(challenge.name),
            description = StringUiText(challenge.description),
            joinStatus = when {
                challenge.joinedAt != null -> JoinStatus.JOINED
                uiStateFlow.value.joiningCommunityChallengeIds.contains(challenge.challengeId) -> JoinStatus.JOINING
                else -> JoinStatus.NOT_JOINED
            },
            beginDate = challenge.beginDate,
            endDate = challenge.endDate
        )
        trackCurrentEventChallengeUseCase.track()
        return challengeUiState
    }
    //endregion

    // Today's ticket challenge as its card: its goals' buttons grouped by frequency (one-time goals
    // are the basic tasks, daily goals the daily ones, unlimited goals the bonus ones). Null when no
    // visible ticket challenge is stored for today. The level follows the tickets gathered, as on
    // the dashboard's ticket widget.
    private suspend fun ChallengeManagerImpl.getLastLocalTicketChallenge(): TicketChallengeUiState? {
        // A stored challenge whose isVisible is false or null is treated as no challenge.
        val challenge = getLocalLastLocalTicketChallengeForDate(LocalDate.now())?.takeIf { it.isVisible == true } ?: return null
        // A goal whose remoteId matches no GoalType typeCode is dropped, and so is a goal for
        // which toTicketCard returns null. Each remaining button is paired with its frequency for
        // grouping below.
        val buttons = challenge.challengeGoals.mapNotNull { goal ->
            val type = GoalType.getAll().firstOrNull { it.typeCode.toLong() == goal.remoteId } ?: return@mapNotNull null
            type.toTicketCard(challenge, goal)?.let { goal.frequency to it }
        }
        // The branches are checked in order, so any total below targetValue is NotEligibleTier
        // whatever the tier points.
        val level = when {
            challenge.totalProgress < challenge.targetValue -> Tier.NotEligibleTier
            challenge.totalProgress <= Tier.TierBase.BronzeTier.minPoints -> Tier.TierBase.BronzeTier
            challenge.totalProgress <= Tier.TierBase.SilverTier.minPoints -> Tier.TierBase.SilverTier
            else -> Tier.TierBase.GoldTier
        }
        // With no end date, the range ends today and the event never counts as finished.
        val endDate = challenge.endDate
        return TicketChallengeUiState(
            title = StringUiText(challenge.name),
            progress = challenge.totalProgress,
            challengeLandingPageUrl = challenge.landingPage,
            goalTargetValue = challenge.targetValue,
            currentLevel = level,
            dateRangeFormatted = dateRangeFormatter.formatRange(challenge.beginDate, endDate ?: LocalDate.now()),
            description = StringUiText(challenge.description),
            isEventFinish = endDate != null && endDate.isBefore(LocalDate.now()),
            basicButtons = buttons.filter { it.first == "one_time" }.map { it.second },
            dailyButtons = buttons.filter { it.first == "daily" }.map { it.second },
            bonusButtons = buttons.filter { it.first == "unlimited" }.map { it.second }
        )
    }

    //region Helper methods
    private fun GoalType.toNavItem(): NavItem? {
        // Only these three goal types get a NavItem. Any other type makes goalOf and toGoalUiState
        // return null, so that goal is not shown.
        return when (this) {
            GoalType.Stars -> NavItem.CHALLENGES
            GoalType.Steps -> NavItem.PROFILE
            GoalType.ActiveMinutes -> NavItem.HOME
            else -> null
        }
    }

    // The patient's company logo becomes the goal's avatar, or null without a logo URL. The
    // progress is the challenge's individualProgress.
    private fun CommunityChallenge.goalOf(config: PatientEntity): GoalUiState? {
        val goal = communityGoal
        val avatar = config.companyLogoUrl?.let {
            AvatarImage.AvatarUri(
                it,
                AvatarImage.IconResource(R.drawable.ic_avatar_placeholder),
                AvatarImage.IconResource(R.drawable.ic_avatar_placeholder)
            )
        }
        val goalType = goal.type.toNavItem()
        return if (goalType != null) {
            GoalUiState(
                uiDrawable = avatar,
                type = goalType,
                goalValue = goal.value,
                progressValue = individualProgress
            )
        } else {
            null
        }
    }

    private fun ChallengeGoal.toGoalUiState(
        uiDrawable: AvatarImage?,
        progress: Int
    ): GoalUiState? {
        // This gives the same result as goalOf, but the avatar and progress come from the caller.
        val goalType = type.toNavItem()
        return if (goalType != null) {
            GoalUiState(
                uiDrawable = uiDrawable,
                type = goalType,
                goalValue = this.value,
                progressValue = progress
            )
        } else {
            null
        }
    }

    private fun GoalType.toTypeCode(): Int {
        return when (this) {
            GoalType.Stars -> 4
            GoalType.Checks -> 2
            GoalType.Referral -> 6
            GoalType.CompleteAppointment -> 1
            GoalType.PrivaVex -> 3
            GoalType.WaterIntake -> 5
            else -> -1
        }
    }

    private suspend fun GoalType.toTicketCard(
        ticketChallenge: TicketChallenge,
        goal: ChallengeGoal2,
    ): TicketChallengeUiState.TicketButtonUiState? {
        // The checks below are ordered. Referral depends only on whether a local PritaTor exists.
        // A disabled PrivaVex gets a blocked button that still leads to the non-accessible action.
        // Checks is always available. Every other type, including an enabled PrivaVex, is decided
        // by its completion record.
        val computeComplete: Boolean? = if (this == GoalType.Referral) {
            hasLocalPritaTorUseCase()
        } else {
            null
        }

        if (computeComplete != null) {
            return if (computeComplete) {
                TicketChallengeUiState.TicketButtonUiState(
                    displayText = getTitleResource(this),
                    tickets = goal.tickets,
                    goalType = this,
                    buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable(
                        TicketButtonAction.AVAILABLE_INVITE_FRIEND
                    ),
                    iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Available(
                        R.drawable.ic_icon_invite_zen
                    )
                )
            } else {
                TicketChallengeUiState.TicketButtonUiState(
                    displayText = getTitleResource(this),
                    tickets = goal.tickets,
                    goalType = this,
                    buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Disable,
                    iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Blocked
                )
            }
        } else if (this == GoalType.PrivaVex && !isPrivaVexEnabledUseCase()) {
            return TicketChallengeUiState.TicketButtonUiState(
                displayText = getTitleResource(this),
                tickets = goal.tickets,
                goalType = this,
                buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable(
                    TicketButtonAction.NON_ACCESSIBLE_FOOD_DIARY
                ),
                iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Blocked
            )
        } else if (this == GoalType.Checks) {
            return TicketChallengeUiState.TicketButtonUiState(
                displayText = getTitleResource(this),
                tickets = goal.tickets,
                goalType = this,
                buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable(
                    TicketButtonAction.AVAILABLE_CHECKINS
                ),
                iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Available(
                    R.drawable.ic_icon_wellhub
                )
            )
        }

        // Daily goals are checked for today only; one-time and unlimited goals are checked over
        // the whole challenge range. typeCode and remoteId are the same number here, because the
        // type was chosen by matching them. An unknown frequency gives no button.
        val isGoalCompleted = when(goal.frequency) {
            "daily" ->
                challengeRepository.isTicketGoalCompletedInDate(LocalDate.now(), this.typeCode)
            "one_time", "unlimited" ->
                challengeRepository.isTicketGoalCompletedBetweenDates(
                    ticketChallenge.beginDate,
                    ticketChallenge.endDate ?: LocalDate.now(),
                    goal.remoteId,
                )
            else -> return null
        }
        // Only CompleteAppointment, PrivaVex, Stars and WaterIntake have an action below. Any
        // other type throws, which ends the main load chain through its error handler.
        return buildAppointmentCardState(isGoalCompleted, this, goal)
    }

    private fun buildAppointmentCardState(
        isGoalCompleted: Boolean,
        type: GoalType,
        goal: ChallengeGoal2,
    ): TicketChallengeUiState.TicketButtonUiState {
        // getTitleResource throws for a type outside its six cases before either action is chosen.
        val title = getTitleResource(type)
        return if (isGoalCompleted) {
            TicketChallengeUiState.TicketButtonUiState(
                displayText = title,
                tickets = goal.tickets,
                goalType = type,
                buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable(
                    when (type) {
                        GoalType.CompleteAppointment -> TicketButtonAction.COMPLETED_APPOINTMENT
                        GoalType.PrivaVex -> TicketButtonAction.COMPLETED_FOOD_DIARY
                        GoalType.Stars -> TicketButtonAction.COMPLETED_DAILY_STAR
                        GoalType.WaterIntake -> TicketButtonAction.COMPLETED_WATER_INTAKE
                        else -> throw RuntimeException("Invalid type")
                    }
                ),
                iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Completed
            )
        } else {
            TicketChallengeUiState.TicketButtonUiState(
                displayText = title,
                tickets = goal.tickets,
                goalType = type,
                buttonState = TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable(
                    when (type) {
                        GoalType.CompleteAppointment -> TicketButtonAction.AVAILABLE_APPOINTMENT
                        GoalType.PrivaVex -> TicketButtonAction.AVAILABLE_FOOD_DIARY
                        GoalType.Stars -> TicketButtonAction.AVAILABLE_DAILY_STAR
                        GoalType.WaterIntake -> TicketButtonAction.AVAILABLE_WATER_INTAKE
                        else -> throw RuntimeException("Invalid type")
                    }
                ),
                iconState = TicketChallengeUiState.TicketButtonUiState.IconState.Available(
                    R.drawable.ic_icon_invite_zen
                )
            )
        }
    }

    // The six cases match the goal types that can become ticket buttons; any other type throws a
    // RuntimeException.
    private fun getTitleResource(it: GoalType) = when (it) {
        GoalType.CompleteAppointment -> ResourceString(R.string.tickets_complete_appointment_title)
        GoalType.PrivaVex -> ResourceString(R.string.tickets_food_diary_title)
        GoalType.Stars -> ResourceString(R.string.tickets_stars_title)
        GoalType.WaterIntake -> ResourceString(R.string.tickets_water_intake_title)
        GoalType.Referral -> ResourceString(R.string.tickets_referral_title)
        GoalType.Checks -> ResourceString(R.string.tickets_checkins_title)
        else -> throw RuntimeException("Invalid type")
    }
    //endregion

    companion object {
        /**
         * The preference key is this prefix followed by the ticket action's id, giving one dialog
         * flag per action.
         */
        private const val DIALOG_SHOWN = "ticket_challenge_modal_dialog_shown_"
        /**
         * The key under which loadInitialData stores the time of its last load in the
         * SavedStateHandle.
         */
        private const val LAST_LOAD_TIMESTAMP = "last_load_timestamp"
    }
}
