/*
 * Keeps the patient dashboard's widget list in one state flow and rebuilds its parts from
 * appointment, news, challenge, water, meal and fitness sources. Each loader runs in its own
 * coroutine. It maps its data to a UiState widget, removes the widgets of its own type, adds the
 * new one and re-sorts the list with MealOrderComparator, so the loaders can finish in any order.
 * Appointment confirm and cancel set a flag on the NextAppointment card, call their use case, then
 * start a full reload. Errors become a one-shot error event in the state, and one-off requests to
 * the screen go out through shared flows.
 */
package patientdashboard

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.preferences.edit
import appointmentactions.CancelAppointmentUseCase
import appointmentactions.ConfirmAppointmentUseCase
import appointments.AppointmentRemindersRepository
import app.appointment.manager.AppointmentManager2
import avatar.createAvatar
import app.ui2.BaseViewModel
import bodycomposition.BodyCompositionRepository
import app.challenge.manager.ChallengeRepository
import challenge.usecase.CanSyncTicketChallengeUseCase
import app.tiers.Tier
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.Currency
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.PaymentRequestStatus
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import app.di2.ServiceProvider
import co.torravel.mivemex.elrador.domain.GetDashboardAppointmentRelatedWidgetUseCase
import elrador.domain.GetNewsBannersUseCase
import dashboard.GetUnvalidatedMealsUseCase
import dashboard.GetWaterProgressUseCase
import app.appointment.FeatureState
import app.appointment.MembershipState
import app.appointment.AppointmentState
import ui.state.PatientDashboardWidgetsUiState
import ui.state.UiState
import ui.state.UiState.AppointmentsUiState.AppointmentContent.Pending
import ui.state.UiState.AppointmentsUiState.AppointmentContent.NextAppointment
import util.CompanyMapper
import formatting.DateRangeFormatter
import app.lambdas.isToday
import deeplinks.DeepLinkHandler
import analytics.events.AppointmentActionEvent
import analytics.events.ConfirmWithoutSubscriptionEvent
import analytics.events.EventLogger
import analytics.events.EventSource
import analytics.events.FoodDiaryEvent
import featureflags.FeatureFlagsRepository
import formatting.MeasurementFormatter
import goals.GetGoalProgressUseCase
import physicalactivity.usecase.GetNumberOfGoalsInWeekUseCase
import integrations.HealthIntegrationsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
import privavex.usecase.MarkPrivaVexMealAsFollowedUseCase
import datasource.LiquidContainerRepository
import meal.FormatMealNameUseCase
import privavex.usecase.IsPrivaVexEnabledUseCase
import mealplan.data.manager.MealPlanManager
import meal.manager.MealSource
import prefs.UnitOfMeasurementManager
import messages.MessagesRepository
import app.patient2.PatientDataSource
import session.HistoryRepository
import physicalactivity.usecase.GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase
import professionals.ProfessionalsRepository
import recipes.RecipesRepository
import evmenia.manager.ProfessionalsRecommendationManager
import app.waterintake.AreWaterIntakeNotificationsEnabledUseCase
import text.spans.replaceArgs
import app.fitness.history.FitnessDependencies
import app.fitness.history.FitnessClientFactory
import app.fitness.GoogleFitSignInConfig
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusUseCase
import supplements.SupplementsRepository
import analytics.events2.AnalyticsTracker
import ui.event.UiEvent
import accountsettings.AccountSettingsGateway
import preference.domain.GetDelayInMillisToSendPatientConfirmationEmailUseCase
import waitingroom.WaitingRoomRepository
import app.waterintake.NotificationsStatusUseCase
import app.waterintake.UpdateWaterIntakeNotificationStatusUseCase
import privavex.PrivaVexRepository
import physicalactivity.manager.ActivityLogRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.concurrent.TimeUnit
import co.torravel.mivemex.R

/**
 * A ViewModel that needs many collaborators passed in. Several members are internal rather than
 * private because helper objects built with `this`, such as ViewModelExceptionHandler and
 * FitnessUiStateCoroutine, are given this ViewModel.
 */
class PatientDashboardWidgetsViewModel(
    private val context: Context,
    private val getMealNameDateUseCase: FormatMealNameUseCase,
    internal val mealsRepository: MealSource,
    private val mealPlanRepository: MealPlanManager,
    private val challengeRepository: ChallengeRepository,
    private val unitOfMeasurementRepository: UnitOfMeasurementManager,
    private val liquidContainerRepository: LiquidContainerRepository,
    private val getWaterProgressUseCase: GetWaterProgressUseCase,
    private val waterIntakeRepository: PrivaVexRepository,
    private val getWaterNotificationsStateUseCase: NotificationsStatusUseCase,
    private val isWaterTrackingEnabledUseCase: AreWaterIntakeNotificationsEnabledUseCase,
    internal val waterReminderRepository: UpdateWaterIntakeNotificationStatusUseCase,
    private val confirmAppointmentUseCase: ConfirmAppointmentUseCase,
    private val cancelAppointmentUseCase: CancelAppointmentUseCase,
    private val getUnvalidatedMealsUseCase: GetUnvalidatedMealsUseCase,
    internal val eventLogger: EventLogger,
    internal val privaVexRepository: MarkPrivaVexMealAsFollowedUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val recipesRepository: RecipesRepository,
    internal val goalsRepository: TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase,
    internal val stepsRepository: FitnessDependencies,
    internal val getGoalsUseCase: GetNumberOfGoalsInWeekUseCase,
    private val getGoalProgressUseCase: GetGoalProgressUseCase,
    private val measurementFormatter: MeasurementFormatter,
    internal val paymentRequestRepository: HistoryRepository,
    private val messagesRepository: MessagesRepository,
    private val getDashboardWidgetsUseCase: GetDashboardAppointmentRelatedWidgetUseCase,
    internal val appointmentsRepository: AppointmentManager2,
    private val isUnvalidatedMealsEnabledUseCase: IsPrivaVexEnabledUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val subscriptionStatusUseCase: SubscriptionStatusUseCase,
    private val getAppointmentWidgetsUseCase: GetDashboardAppointmentRelatedWidgetUseCase,
    private val featureFlagsRepository: FeatureFlagsRepository,
    internal val mivemexAnalytics: AnalyticsTracker,
    private val deepLinkHandler: DeepLinkHandler,
    internal val patientRepository: PatientDataSource,
    private val bodyCompositionRepository: BodyCompositionRepository,
    internal val dispatchers: ServiceProvider,
    internal val workoutsRepository: ActivityLogRepository,
    private val professionalsRepository: ProfessionalsRepository,
    private val userPreferencesRepository: AccountSettingsGateway,
    internal val physicalActivityRepository: GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase,
    private val healthIntegrationsRepository: HealthIntegrationsRepository,
    internal val recommendationsRepository: ProfessionalsRecommendationManager,
    private val waitingRoomRepository: WaitingRoomRepository,
    private val isEmailRequired: GetDelayInMillisToSendPatientConfirmationEmailUseCase,
    private val appointmentRemindersRepository: AppointmentRemindersRepository,
    private val supplementsRepository: SupplementsRepository,
    private val getPhysicalActivityListUseCase: GetNewsBannersUseCase,
    private val isChallengeWidgetEnabledUseCase: CanSyncTicketChallengeUseCase,
    private val challengeProgressRepository: ChallengeRepository,
    private val relativeDateFormatter: DateRangeFormatter
) : BaseViewModel() {

    // The only mutable widget state. Every change here goes through `update`, which retries its
    // lambda on the newer value if another update lands first. Loaders running at the same time
    // therefore cannot erase each other's widgets, but each lambda may run more than once.
    internal val uiState = MutableStateFlow(PatientDashboardWidgetsUiState())

    // The read-only view of the state for the screen. Only this ViewModel writes to uiState.
    val uiStateReadOnly = uiState.asStateFlow()

    // Assumes at most one NextAppointment widget. Only the first is re-added with the new flag, so any
    // later NextAppointment widgets are dropped. It is appended at the end, hence the re-sort.
    private fun updateCancelingState(isCanceling: Boolean) {
        uiState.update { state ->
            val appointment = state.widgets.filterIsInstance<NextAppointment>().firstOrNull()
            val others = state.widgets.filterNot { it is NextAppointment }
            state.copy(
                widgets =
                    if (appointment != null) {
                        others + appointment.copy(canceling = isCanceling)
                    } else {
                        others
                    }.sortedWith(MealOrderComparator)
            )
        }
    }

    // These shared flows have no replay or buffer, so a value emitted while nothing collects is
    // dropped.
    // The conversation to open (openConversationSuspend).
    internal val unvalidatedMealsChannel = MutableSharedFlow<Long>()
    val unvalidatedMealsFlow = unvalidatedMealsChannel.asSharedFlow()

    // The unvalidated meal to open in the meal editor (logMealSuspend).
    internal val physicalActivityChannel = MutableSharedFlow<OpenPrivaVexMealArgs>()
    val physicalActivityFlow = physicalActivityChannel.asSharedFlow()

    // Asks the screen for the water options dialog (RegisterWaterIntakeLogRoutine).
    internal val waterIntakeChannel = MutableSharedFlow<Unit>()
    val waterIntakeFlow = waterIntakeChannel.asSharedFlow()

    // The video conference to open (joinVideoConferenceSuspend).
    internal val appointmentsChannel = MutableSharedFlow<Uri>()
    val appointmentsFlow = appointmentsChannel.asSharedFlow()

    // A private emitter; only its read-only flow is exposed. Like the channels above, it has no
    // replay, so an emission with no collector is lost.
    private val _navigationChannel = MutableSharedFlow<Unit>()
    val navigationFlow = _navigationChannel.asSharedFlow()

    // Carries nullable widget states, so a collector must handle null.
    private val _widgetsChannel = MutableSharedFlow<UiState?>()
    val widgetEventsFlow = _widgetsChannel.asSharedFlow()

    // Carries nullable meal arguments, so a collector must handle null.
    private val _mealsChannel = MutableSharedFlow<OpenPrivaVexMealArgs?>()
    val mealsFlow = _mealsChannel.asSharedFlow()

    // The handler added to the loader coroutines. A failure in one loader reaches it without
    // cancelling the other loaders, because viewModelScope uses a supervisor job.
    // cancelAppointment and confirmAppointment use local handlers of the same name in its place.
    internal val exceptionHandler = ViewModelExceptionHandler(this)

    // The Google Fit connection that the fitness widget shows.
    internal val dashboardTracker = FitnessClientFactory(context, GoogleFitSignInConfig())

    // The fitness widget's state, built from the week's physical activity and the day's summary.
    internal val getPhysicalActivitySummaryUseCase = FitnessUiStateCoroutine(this)

    // Assigned outside the code shown here. cancelJobs cancels it only while it is still active.
    internal var activeJob: Job? = null

    internal var secondaryJob: Job? = null

    // Skips null jobs and jobs that have already finished. The fields keep their references
    // afterwards, so they can still point at cancelled jobs.
    internal fun cancelJobs() {
        listOf(
            activeJob,
            secondaryJob
        ).forEach { job ->
            if (job?.isActive == true) job.cancel()
        }
    }

    // When true, loadAllWidgets does not start the news banner loader, and any NewsUiState already
    // in the list stays as it is.
    var isStartingFlag = false

    // Starts four independent coroutines. Each replaces only its own widget type, so they can
    // finish in any order without overwriting each other's results. The first replaces every Card,
    // which also covers the NextAppointment and Pending appointment widgets.
    fun loadAllWidgets() {
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            // toUiItem returns null for AppointmentState.None and for empty recommendations. In
            // that case the list is empty and the update below only removes the old appointment
            // widgets.
            val widgets = listOfNotNull(toUiItem(getDashboardWidgetsUseCase()))
            uiState.update { state ->
                state.copy(
                    widgets =
                        (state.widgets.filterNot { it is UiState.AppointmentsUiState } + widgets)
                            .sortedWith(MealOrderComparator)
                )
            }
        }
        if (!isStartingFlag) {
            viewModelScope.launch(exceptionHandler + dispatchers.primary) {
                // firstLoad = true is passed into the NewsUiState, so a widget from this full load
                // is marked differently from any other.
                val widget = fetchPhysicalActivity(firstLoad = true)
                uiState.update { state ->
                    state.copy(
                        widgets =
                            (state.widgets.filterNot { it is UiState.NewsUiState } + listOfNotNull(widget))
                                .sortedWith(MealOrderComparator)
                    )
                }
            }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            val widget = fetchChallenge()
            uiState.update { state ->
                state.copy(
                    widgets =
                        (state.widgets.filterNot { it is UiState.TicketChallengeWidgetUiState } + listOfNotNull(widget))
                            .sortedWith(MealOrderComparator)
                )
            }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            // fetchWaterIntake never returns null, so a water widget is always added on success.
            // If any of its sources fails, this coroutine ends before the update and the previous
            // water widget stays.
            val widget = fetchWaterIntake()
            uiState.update { state ->
                state.copy(
                    widgets =
                        (state.widgets.filterNot { it is UiState.WaterIntakeUiState } + widget)
                            .sortedWith(MealOrderComparator)
                )
            }
        }
    }

    // Same single-NextAppointment rule as updateCancelingState, but setting isConfirming instead.
    fun setAppointmentLoading(isLoading: Boolean) {
        uiState.update { state ->
            val appointment = state.widgets.filterIsInstance<NextAppointment>().firstOrNull()
            val others = state.widgets.filterNot { it is NextAppointment }
            state.copy(
                widgets =
                    if (appointment != null) {
                        others + appointment.copy(confirming = isLoading)
                    } else {
                        others
                    }.sortedWith(MealOrderComparator)
            )
        }
    }

    fun cancelAppointment(
        appointmentId: Long,
        eventSource: EventSource
    ) {
        // Replaces the class-wide handler for this call. Any failure, whether in the patient
        // lookup or in the cancel itself, clears the canceling flag and reports the error.
        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                updateCancelingState(false)
                setError(exception)
            }
        // Logged before the coroutine starts, so the cancel event is recorded even if the lookup
        // or the cancel later fails.
        logAppointmentAction(AppointmentActionEvent.Action.CANCEL, eventSource)
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            val me = patientRepository.requirePatient().await()
            // `== true` sends a null subscription flag down the direct-cancel branch, the same as
            // false. Only patients with an active subscription are sent to the reasons screen, and
            // no cancel happens here for them.
            if (me.subscriptionActive == true) {
                uiState.update {
                    it.copy(
                        cancelAppointmentReasonsNavigationEvent = UiEvent(
                            PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent(
                                appointmentId,
                                eventSource.value
                            )
                        )
                    )
                }
                return@launch
            } else {
                // The canceling flag is set only on the direct path, after the patient lookup has
                // finished.
                updateCancelingState(true)
                cancelAppointmentUseCase(appointmentId)
                // On success the canceling flag is not reset here; the reload rebuilds the
                // NextAppointment card from fresh data.
                reloadWidgets()
            }
        }
    }

    fun confirmAppointment(
        appointmentId: Long,
        eventSource: EventSource
    ) {
        // Subscription analytics are sent only for ConfirmAppointmentWithoutSubscriptionException
        // and only from the reminder notification or the home screen. Every failure clears the
        // confirming flag and reports the error.
        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                if (exception is ConfirmAppointmentWithoutSubscriptionException) {
                    if (eventSource == EventSource.PATIENT_APPOINTMENT_REMINDER_NOTIFICATION) {
                        mivemexAnalytics.track(
                            ConfirmWithoutSubscriptionEvent(
                                ConfirmWithoutSubscriptionEvent.Source.PATIENT_APPOINTMENT_REMINDER_NOTIFICATION
                            )
                        )
                    } else if (eventSource == EventSource.PATIENT_HOME) {
                        mivemexAnalytics.track(
                            ConfirmWithoutSubscriptionEvent(ConfirmWithoutSubscriptionEvent.Source.NEXT_APPOINTMENT_WIDGET)
                        )
                    }
                }
                setAppointmentLoading(false)
                setError(exception)
            }
        // Set before launching, so the card shows the confirming state right away. On success it
        // is not cleared here; the reload replaces the card.
        setAppointmentLoading(true)
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            confirmAppointmentUseCase(appointmentId, eventSource.value)
            // Unlike cancel, confirm is logged only after the use case returns without an
            // exception.
            logAppointmentAction(AppointmentActionEvent.Action.CONFIRM, eventSource)
            reloadWidgets()
        }
    }

    // Reports to two sinks. The event logger entry is written only for cancel, uses a fixed name
    // and records only the source as its property, not the action.
    fun logAppointmentAction(
        action: AppointmentActionEvent.Action,
        source: EventSource
    ) {
        mivemexAnalytics.track(
            AppointmentActionEvent(
                action,
                source
            )
        )
        if (action == AppointmentActionEvent.Action.CANCEL) {
            eventLogger.logEvent(
                "appointment_cancel",
                EventPropertiesWithoutValue(
                    category = "appointments",
                    source = source.value
                )
            )
        }
    }

    // Clears only the error event; the widgets and any pending navigation event stay.
    fun clearState() {
        uiState.update { it.copy(error = null) }
    }

    // A null argument keeps the current value. For example, (null, true) on NotConfirmed(loading =
    // true, enable = false) gives NotConfirmed(true, true). Only an Expired status whose email
    // state is NotConfirmed changes; every other status is copied as it is.
    fun updateEmailPreferences(
        emailLoading: Boolean?,
        emailSent: Boolean?
    ) {
        uiState.update { currentState ->
            val pendingAppt = currentState.widgets.firstOrNull { it is Pending } as? Pending
            val updatedPending =
                pendingAppt?.let { pending ->
                    val status = pending.confirmationStatus
                    val updatedStatus =
                        if (status is Pending.ConfirmationStatus.Expired) {
                            val emailLogic = status.emailState
                            status.copy(
                                emailState =
                                    if (emailLogic is Pending.ConfirmationStatus.Expired.EmailState.NotConfirmed) {
                                        Pending.ConfirmationStatus.Expired.EmailState.NotConfirmed(
                                            emailLoading ?: emailLogic.loading,
                                            emailSent ?: emailLogic.enable
                                        )
                                    } else {
                                        emailLogic
                                    }
                            )
                        } else {
                            status
                        }
                    pending.copy(confirmationStatus = updatedStatus)
                }
            // With no Pending widget in the list, updatedPending is null but nothing matches, so
            // nothing is removed. If more than one Pending exists, each is replaced by the updated
            // copy of the first.
            val updatedWidgets =
                currentState.widgets.mapNotNull { widget ->
                    if (widget is Pending) updatedPending else widget
                }
            currentState.copy(widgets = updatedWidgets.sortedWith(MealOrderComparator))
        }
    }

    fun loadUnvalidatedMeals() {
        // When the feature is off, fetchUnvalidatedMeals returns null, so this removes the meals
        // widget rather than leaving an old one.
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            val widget = fetchUnvalidatedMeals()
            uiState.update {
                it.copy(
                    widgets =
                        (it.widgets.filterNot { it is UiState.PrivaVexUiState } + listOfNotNull(widget))
                            .sortedWith(MealOrderComparator)
                )
            }
        }
    }

    // The meals widget's "done" and "skipped" actions on a plan meal of [date] (the fragment's
    // followMeal/skipMeal); each reloads the widget when done.
    fun followMeal(
        mealId: Long,
        date: LocalDate
    ) {
        viewModelScope.launch(exceptionHandler + dispatchers.primary) { markPrivaVexFollowedSuspend(mealId, date) }
    }

    fun skipMeal(
        mealId: Long,
        date: LocalDate
    ) {
        viewModelScope.launch(exceptionHandler + dispatchers.primary) { markPrivaVexSkippedSuspend(mealId, date) }
    }

    // Returns null only when the feature is disabled. When it is enabled, the widget is returned
    // even if the meal list is empty.
    internal suspend fun fetchUnvalidatedMeals(): UiState.PrivaVexUiState? {
        if (!isUnvalidatedMealsEnabledUseCase()) return null
        // Flattens the map of date to meals into (date, meal) pairs and sorts them by the meals'
        // own ordering only. The date is not compared, so equal meals keep the map's iteration
        // order because the sort is stable. Each item's time is its map date combined with the
        // meal's time.
        val meals =
            getUnvalidatedMealsUseCase().entries
                .map { entry -> entry.value.map { meal -> entry.key to meal } }
                .flatten()
                .sortedWith { left, right -> left.second.compareTo(right.second) }
                .map { (date, entry) ->
                    UiState.PrivaVexUiState.PrivaVexMealUiState(
                        entry.recordId,
                        getMealNameDateUseCase(entry),
                        entry.mealTypeEnum,
                        date.atTime(entry.time)
                    )
                }
        return UiState.PrivaVexUiState(meals)
    }

    fun loadPhysicalActivityWidget() {
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            // The fitness use case runs inside the update lambda. If another update wins the race,
            // the lambda runs again, so the use case can be called more than once for one load.
            uiState.update { current ->
                val widgets = current.widgets.filterNot { it is UiState.FitnessUiState }.toMutableList()
                widgets.add(
                    coroutineScope {
                        getPhysicalActivitySummaryUseCase()
                    }
                )
                current.copy(widgets = widgets.sortedWith(MealOrderComparator))
            }
        }
    }

    // An empty banner list gives null, which removes the news widget. Otherwise each FeatureState
    // becomes one NewsItem in the same order, and only the professional feedback case carries
    // data: a name and an image.
    internal suspend fun fetchPhysicalActivity(firstLoad: Boolean): UiState.NewsUiState? =
        getPhysicalActivityListUseCase().takeIf { it.isNotEmpty() }?.map {
            when (it) {
                FeatureState.MivemexCareFamily -> UiState.NewsUiState.NewsItem.MivemexCareFamily
                FeatureState.AvailableEventChallenge -> UiState.NewsUiState.NewsItem.AvailableEventChallenge
                FeatureState.UploadPhoto -> UiState.NewsUiState.NewsItem.UploadPhoto
                FeatureState.FeedbackState.FirstAppointmentRequestFeedback -> UiState.NewsUiState.NewsItem.FirstAppointmentRequestFeedback
                FeatureState.FeedbackState.Store -> UiState.NewsUiState.NewsItem.StoreReview
                is FeatureState.FeedbackState.Professional ->
                    UiState.NewsUiState.NewsItem.TeldeTec(it.professionalName, it.image)
            }
        }?.let { UiState.NewsUiState(it, firstLoad) }

    internal suspend fun fetchChallenge(): UiState.TicketChallengeWidgetUiState? {
        // Returns null, which removes the challenge widget, when syncing is not allowed, when
        // there is no local challenge for today, or when isVisible is false or null.
        if (!isChallengeWidgetEnabledUseCase.canSyncTicketChallenge()) return null
        val progress =
            challengeProgressRepository.getLocalLastLocalTicketChallengeForDate(LocalDate.now())?.takeIf { it.isVisible == true } ?: return null
        val endDate = progress.endDate
        val isEndingToday = endDate != null && endDate.isToday()
        // Below the target gives NotEligibleTier. At or above it, the total is checked in order
        // against the bronze and then the silver minPoints, each inclusive, and anything higher is
        // gold. For example, with a target of 100, a total of 90 is not eligible whatever the tier
        // values are.
        val level =
            if (progress.totalProgress < progress.targetValue) {
                Tier.NotEligibleTier
            } else if (progress.totalProgress <= Tier.TierBase.BronzeTier.minPoints) {
                Tier.TierBase.BronzeTier
            } else if (progress.totalProgress <= Tier.TierBase.SilverTier.minPoints) {
                Tier.TierBase.SilverTier
            } else {
                Tier.TierBase.GoldTier
            }
        return UiState.TicketChallengeWidgetUiState(
            StringUiText(progress.name),
            progress.totalProgress,
            progress.targetValue,
            level,
            relativeDateFormatter.formatRange(progress.beginDate, endDate ?: LocalDate.now()),
            isEndingToday
        )
    }

    fun loadWaterIntake() {
        viewModelScope.launch(exceptionHandler + dispatchers.primary) {
            val widget = fetchWaterIntake()
            uiState.update {
                it.copy(
                    widgets =
                        (it.widgets.filterNot { it is UiState.WaterIntakeUiState } + widget)
                            .sortedWith(MealOrderComparator)
                )
            }
        }
    }

    internal suspend fun fetchWaterIntake(): UiState.WaterIntakeUiState {
        // The sources are awaited one after another, and the first failure stops the load. The
        // goal uses awaitSingleOrNull, so a missing goal makes both goal and its text null instead
        // of failing.
        val waterIntake = getWaterProgressUseCase().await()
        val unitOfMeasurement = unitOfMeasurementRepository.observeVolumeUnits().await()
        val baseContainer = liquidContainerRepository.createSource().await()
        val waterIntakeGoal = waterIntakeRepository.getTodayWaterIntake().awaitSingleOrNull()
        // The cast throws ClassCastException if the status stream emits any other type, which
        // fails this load.
        val notificationsState = getWaterNotificationsStateUseCase.observeStatus().await() as WaterIntakeNotificationsStatus
        val isWaterTrackingEnabled = isWaterTrackingEnabledUseCase()
        val intake = waterIntake.toFloat()
        val goal = waterIntakeGoal?.waterIntake?.volumeMilliliters
        val waterIntakeText = measurementFormatter.format(intake, unitOfMeasurement)
        val waterIntakeGoalText = goal?.let { measurementFormatter.format(it, unitOfMeasurement) }
        return UiState.WaterIntakeUiState(
            unitOfMeasurement,
            baseContainer,
            goal,
            intake,
            notificationsState,
            isWaterTrackingEnabled,
            waterIntakeText,
            waterIntakeGoalText
        )
    }

    // Logs the error and stores it as a one-shot UiEvent, replacing any earlier error that has not
    // yet been cleared.
    internal fun setError(error: Throwable) {
        logUnexpectedError(error)
        uiState.update {
            it.copy(error = UiEvent(error))
        }
    }

    // loadAllWidgets only launches coroutines in viewModelScope and returns at once. Callers
    // therefore resume before any widget has reloaded; withContext changes only the thread the
    // launches are made from.
    internal suspend fun reloadWidgets() {
        withContext(dispatchers.primary) {
            loadAllWidgets()
        }
    }

    /**
     * The first appointment's feedback banner was tapped: the tap's time is stored under the key that the banner's check
     * (FeedbackEligibilityCoroutine) reads, so it is not offered again.
     */
    internal fun trackAppointmentFeedback() {
        viewModelScope.launch(dispatchers.primary) {
            getPhysicalActivityListUseCase.canGiveFeedbackAboutFirstAppointmentUseCase.prefs.store.edit {
                putLong("key_first_appointment_request_banner_feedback_form_clicked_timestamp", System.currentTimeMillis())
            }
        }
    }

    /** The store review banner was tapped: its time is stored (TrackAppReviewUseCase), which pauses the banner. */
    internal fun trackAppReview() {
        viewModelScope.launch(dispatchers.primary) { getPhysicalActivityListUseCase.trackAppReviewUseCase() }
    }

    // Sends the meal selection, with its origin and meal type, to the analytics tracker only.
    internal fun trackMealEvent(
        origin: FoodDiaryEvent.MealSelected.Origin,
        mealType: MealType
    ) {
        mivemexAnalytics.track(FoodDiaryEvent.MealSelected(origin, mealType))
    }

    // Looks only at the first Pending widget in the given list. appointmentId is used only as a
    // condition for the email branch, never as data.
    internal suspend fun updateAppointmentPendingState(
        updatedWidgets: List<UiState>,
        appointmentId: Long?
    ) {
        val pendingAppointment = updatedWidgets.firstOrNull { it is Pending } as Pending? ?: return
        val status = pendingAppointment.confirmationStatus
        if (status is Pending.ConfirmationStatus.NotSentYet) {
            coroutineScope {
                // Suspends the caller for the remaining waiting-room time, then starts a full
                // reload. For example, 245000 ms waits about four minutes; 0 reloads at once.
                delay(status.millisRemaining)
                reloadWidgets()
            }
        } else if (
            status is Pending.ConfirmationStatus.Expired &&
            status.emailState is Pending.ConfirmationStatus.Expired.EmailState.NotConfirmed &&
            appointmentId != null
        ) {
            coroutineScope {
                // Keeps the loading value and sets the second email field to whether
                // isEmailRequired() returns null, the same rule toAppointmentPendingUiState uses.
                updateEmailPreferences(null, isEmailRequired() == null)
            }
        }
    }

    // Every call uses the same event name and widget source, and only the action string changes.
    internal fun logPrivaVexWidgetEvent(action: String) {
        eventLogger.logEvent(
            "food_diary_widget",
            EventPropertiesWithoutValue("food_diary", action, "patient_home_widget_food_diary")
        )
    }

    // Maps one appointment state to at most one widget. Only AppointmentState.None and an empty
    // recommendations list give null.
    private suspend fun toUiItem(entry: AppointmentState): UiState? =
        when (entry) {
            AppointmentState.CompanyHasNoFreeAppointments -> UiState.AppointmentsUiState.CompanyHasNoFreeAppointments
            is AppointmentState.CompanyLimitedAppointments -> {
                val (title, text, cta) =
                    when (entry.companyAppointmentsUsedPercentage) {
                        in 0 until 35 -> {
                            Triple(
                                ResourceString(R.string.b2b2c_limited_appointment_available_title_100_66),
                                context.getText(R.string.b2b2c_limited_appointment_available_description_100_66),
                                ResourceString(R.string.schedule_free_appointment)
                            )
                        }

                        in 35 until 68 -> {
                            Triple(
                                ResourceString(R.string.b2b2c_limited_appointment_available_title_33_65),
                                context.getText(R.string.b2b2c_limited_appointment_available_description_33_65),
                                ResourceString(R.string.schedule_free_appointment)
                            )
                        }

                        else -> {
                            Triple(
                                ResourceString(R.string.b2b2c_limited_appointment_available_title_32_0),
                                context.getText(R.string.b2b2c_limited_appointment_available_description_32_0),
                                ResourceString(R.string.schedule_free_appointment)
                            )
                        }
                    }
                UiState.AppointmentsUiState.AppointmentAvailable(title, text, cta)
            }

            is AppointmentState.ScheduleFreeAppointment -> {
                // With an invitation, the family text gets the invitation name after
                // CompanyMapper.mapName put into its arguments by replaceArgs. Without one, the
                // generic care text is used.
                UiState.AppointmentsUiState.AppointmentAvailable(
                    ResourceString(R.string.you_have_free_appointments),
                    entry.wasInvited?.let { wasInvited ->
                        SpannableStringBuilder(
                            context.getText(R.string.you_are_now_part_of_family)
                        ).apply {
                            replaceArgs(
                                this,
                                CompanyMapper.mapName(wasInvited.invitationName)
                            )
                        }
                    } ?: context.getText(R.string.schedule_mivemex_care_appointment),
                    ResourceString(R.string.schedule_free_appointment)
                )
            }

            // The same layout as the free-appointment case, but with a fixed title, text and call
            // to action that depend on no entry data.
            AppointmentState.ScheduleDashboardAppointment ->
                UiState.AppointmentsUiState.AppointmentAvailable(
                    ResourceString(R.string.looking_for_expert_guidance),
                    context.getText(R.string.schedule_mivemex_care_appointment),
                    ResourceString(R.string.schedule_an_appointment)
                )

            is AppointmentState.ExpiredAppointment ->
                Pending(
                    entry.date,
                    entry.time,
                    entry.professionalName,
                    entry.professionalAvatar,
                    Pending.ConfirmationStatus.Expired(entry.professionalId, Pending.ConfirmationStatus.Expired.EmailState.Confirmed)
                )

            is AppointmentState.ExpiredAppointmentButNeedsEmailValidation -> {
                toAppointmentPendingUiState(entry)
            }

            is AppointmentState.NotSentYetAppointment -> {
                // For example, with four minutes of the waiting room left, timeLeft is 240000 ms
                // and the status gets 245000 ms. Once the time has passed, it gets 0, which makes
                // updateAppointmentPendingState reload straight away.
                val waitingRoomTime =
                    TimeUnit.MINUTES.toMillis(WaitingRoomRepository.WAITING_ROOM_DURATION_MINUTES.toLong())
                // Both times are LocalDateTime values compared without a time zone, so createdAt
                // must be in the device's local time for the difference to be right.
                val diffMillis = ChronoUnit.MILLIS.between(entry.createdAt, LocalDateTime.now())
                // Extra seconds so the widget refreshes only after the waiting room has closed
                val timeLeftMillis =
                    (waitingRoomTime - diffMillis).let { timeLeft ->
                        if (timeLeft > 0) timeLeft + TimeUnit.SECONDS.toMillis(5) else 0L
                    }
                Pending(
                    entry.date,
                    entry.time,
                    entry.professionalName,
                    entry.professionalAvatar,
                    Pending.ConfirmationStatus.NotSentYet(timeLeftMillis)
                )
            }

            is AppointmentState.NextAppointment -> {
                // The banner slot is null here; only NextAppointmentButNeedsSubscription fills it.
                // The canceling and confirming flags come from the default values of
                // NextAppointment and are later set by updateCancelingState and
                // setAppointmentLoading.
                NextAppointment(
                    entry.appointmentInfo.appointmentId,
                    entry.appointmentInfo.videoConferenceUrl,
                    entry.appointmentInfo.dateTime,
                    entry.appointmentInfo.workplace,
                    entry.appointmentInfo.confirmed,
                    entry.appointmentInfo.canceled,
                    entry.appointmentInfo.paymentRequest?.let {
                        // getValue requires currencyId to be a known code; otherwise it throws
                        // NoSuchElementException and the whole appointment widget load fails. The
                        // paid flag is derived from the status alone.
                        NextAppointment.PaymentRequestStatusUiState(
                            it.paymentRequestStatus,
                            Uri.parse(it.url),
                            Currency.currencyByCode.getValue(it.currencyId),
                            it.amount.toFloat(),
                            it.paymentRequestStatus == PaymentRequestStatus.PAID
                        )
                    },
                    entry.appointmentInfo.b2b2cSubscriptionStatus,
                    null,
                    entry.appointmentInfo.changeAppointmentStatusEnabled,
                    entry.appointmentInfo.conversationsEnable,
                    entry.appointmentInfo.dateTimeRemaining,
                    entry.appointmentInfo.date,
                    entry.appointmentInfo.time,
                    entry.appointmentInfo.professionalName,
                    entry.appointmentInfo.professionalAvatar
                )
            }

            is AppointmentState.NextAppointmentButNeedsSubscription -> {
                // Same mapping as AppointmentState.NextAppointment, plus the subscription state.
                NextAppointment(
                    entry.appointmentInfo.appointmentId,
                    entry.appointmentInfo.videoConferenceUrl,
                    entry.appointmentInfo.dateTime,
                    entry.appointmentInfo.workplace,
                    entry.appointmentInfo.confirmed,
                    entry.appointmentInfo.canceled,
                    entry.appointmentInfo.paymentRequest?.let {
                        NextAppointment.PaymentRequestStatusUiState(
                            it.paymentRequestStatus,
                            Uri.parse(it.url),
                            Currency.currencyByCode.getValue(it.currencyId),
                            it.amount.toFloat(),
                            it.paymentRequestStatus == PaymentRequestStatus.PAID
                        )
                    },
                    entry.appointmentInfo.b2b2cSubscriptionStatus,
                    when (val subscription = entry.banner) {
                        is MembershipState.MembershipWithoutRecurring ->
                            NextAppointment.MivemexCareBanner.MembershipWithoutRecurring(subscription.daysRemaining)

                        MembershipState.NotMember -> NextAppointment.MivemexCareBanner.NotMember

                        is MembershipState.NotMemberFamily ->
                            NextAppointment.MivemexCareBanner.NotMemberFamily(subscription.inviterName)
                    },
                    entry.appointmentInfo.changeAppointmentStatusEnabled,
                    entry.appointmentInfo.conversationsEnable,
                    entry.appointmentInfo.dateTimeRemaining,
                    entry.appointmentInfo.date,
                    entry.appointmentInfo.time,
                    entry.appointmentInfo.professionalName,
                    entry.appointmentInfo.professionalAvatar
                )
            }

            is AppointmentState.PendingFirstAppointment -> UiState.AppointmentsUiState.PendingAppointment(entry.professionalName, entry.professionalAvatar)

            is AppointmentState.Recommendations -> {
                val recommendations = entry.recommendations
                if (recommendations.recommendations.isNotEmpty()) {
                    // The shuffled order is kept in the saved state so it stays stable while the item set is unchanged
                    var order = savedStateHandle.get<List<Long>>("recommendation_order_ids") ?: emptyList()
                    // Only the set of ids is compared, so a new server order of the same
                    // professionals keeps the saved shuffle. For example, saved [3, 1, 2] and
                    // received [1, 2, 3] stay [3, 1, 2], while received [1, 2, 4] is shuffled and
                    // saved again. SavedStateHandle keeps the order across process recreation.
                    if (order.toSet() != recommendations.recommendations.map { it.id }.toSet()) {
                        order = recommendations.recommendations.map { it.id }.toMutableList().also {
                            Collections.shuffle(it)
                            savedStateHandle["recommendation_order_ids"] = it
                        }
                    }
                    // Maps each id to its position in the saved order, which the sort below uses
                    // to order the items.
                    val positionById = order.withIndex().associate { it.value to it.index }
                    // A rating of 0 or less becomes null. The tags list puts review tags first as
                    // Highlight, then expertise tags and then fallback tags, both as Default.
                    val items =
                        recommendations.recommendations.map { item ->
                            UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation(
                                item.id,
                                item.name,
                                createAvatar(item.avatarUrl, Gender.OTHER, false),
                                item.rating.takeIf { it > 0.0F },
                                item.availability,
                                buildList {
                                    addAll(item.reviewTags.map { UiState.AppointmentsUiState.ProfessionalsRecommendations.RecommendationTag.Highlight(it) })
                                    addAll(item.expertiseTags.map { UiState.AppointmentsUiState.ProfessionalsRecommendations.RecommendationTag.Default(it) })
                                    addAll(item.fallbackTags.map { UiState.AppointmentsUiState.ProfessionalsRecommendations.RecommendationTag.Default(it) })
                                }
                            )
                        }.sortedWith(compareBy { positionById[it.id] })
                    UiState.AppointmentsUiState.ProfessionalsRecommendations(recommendations.mainConcern, items)
                } else {
                    null
                }
            }

            AppointmentState.None -> null
        }

    // The email state starts not loading. Its enable value is true only when isEmailRequired()
    // returns null, the same rule updateAppointmentPendingState applies later.
    private suspend fun toAppointmentPendingUiState(
        entry: AppointmentState.ExpiredAppointmentButNeedsEmailValidation
    ) = Pending(
        entry.date,
        entry.time,
        entry.professionalName,
        entry.professionalAvatar,
        Pending.ConfirmationStatus.Expired(
            entry.professionalId,
            Pending.ConfirmationStatus.Expired.EmailState.NotConfirmed(
                false,
                isEmailRequired() == null
            )
        )
    )

    // Each widget ranks by the first predicate it matches. NextAppointment and Pending are Card subtypes,
    // so they must stay ahead of the Card predicate, or they would rank as plain cards. A widget
    // that matches none gets -1 and sorts before everything. sortedWith is stable, so widgets of
    // equal rank keep their list order.
    object MealOrderComparator : Comparator<UiState> {
        // For example, [Water, NextAppointment, Fitness] get ranks 3, 0 and 5 and sort to
        // [NextAppointment, Water, Fitness]. A new widget type must get its own predicate here, or
        // it will rank -1 and appear first.
        val filters: List<(UiState) -> Boolean> =
            listOf(
                { it is NextAppointment },
                { it is Pending },
                { it is UiState.PrivaVexUiState },
                { it is UiState.WaterIntakeUiState },
                { it is UiState.NewsUiState },
                { it is UiState.FitnessUiState },
                { it is UiState.TicketChallengeWidgetUiState },
                { it is UiState.AppointmentsUiState }
            )

        override fun compare(
            left: UiState,
            right: UiState
        ): Int {
            val leftIndex = filters.indexOfFirst { it(left) }
            val rightIndex = filters.indexOfFirst { it(right) }
            return leftIndex.compareTo(rightIndex)
        }
    }

    // A meal's record id and its full date-time, as carried by physicalActivityChannel to the
    // screen.
    data class OpenPrivaVexMealArgs(
        val id: Long,
        val mealDateTime: LocalDateTime
    )
}
