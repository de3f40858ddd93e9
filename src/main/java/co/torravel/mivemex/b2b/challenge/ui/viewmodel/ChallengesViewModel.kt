/*
 * Builds the challenges screen as one ChallengesUiState held in a MutableStateFlow and exposed
 * read-only as uiStateFlow. loadInitialData starts three independent coroutines: one builds the
 * week calendar from weekly progress, and two read the patient once to build the community and
 * individual challenge cards. Each coroutine writes only its own field of the state. The
 * individual card reads weekCalendar from the current state, so it only gets calendar values if
 * the calendar coroutine has already stored them. Joining goes through joinCommunityChallenge,
 * which serializes attempts per id with a mutex, marks the card as joining, and then either
 * applies the returned challenge or rolls the status back.
 */
package co.torravel.mivemex.b2b.challenge.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import co.torravel.mivemex.R
import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.patient.data.local.Patient

import datetime.toEpochMillis

import domain.ChallengeHistorySource
import domain.ChallengeRankingSource
import domain.ChallengeRewardsSource
import domain.ChallengeRulesSource
import domain.ChallengeStatusSource
import domain.CommunityChallengeRepository
import domain.IndividualChallengeSource
import domain.WeeklyProgressRepository

import featureflag.FeatureFlagProvider

import formatter.DateFormatter
import formatter.DateRangeFormatter

import image.ImageSource

import model.Challenge
import model.ChallengeMetric

import patientdata.PatientRepository

import repository.ChallengeRepository

import resource.Resource

import source.ChallengeSource

import tracking.EventTracker

import uimodel.CalendarDay
import uimodel.ChallengeMetricUi
import uimodel.ChallengesUiState
import uimodel.CommunityChallengeUi
import uimodel.GoalProgress
import uimodel.IndividualChallengeUi
import uimodel.WeekCalendar

import weekday.WeekdayFormatter

import java.time.LocalDate
import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Key under which loadInitialData stores the moment of the last load, in epoch milliseconds, in
 * the saved state.
 */
private const val LAST_LOAD_TIMESTAMP = "last_load_timestamp"
/**
 * Participation codes stored in each card's status field; withParticipation also tracks JOINING
 * through joiningChallengeIds.
 */
private const val STATUS_JOINED = 1
private const val STATUS_JOINING = 2
private const val STATUS_NOT_JOINED = 3

class ChallengesViewModel(
    private val challengeSource: ChallengeSource,
    private val challengesRepository: WeeklyProgressRepository,
    private val challengeRankingSource: ChallengeRankingSource,
    private val patientRepository: PatientRepository,
    private val challengeRepository: ChallengeRepository,
    private val dateFormatter: DateFormatter,
    private val weekdayFormatter: WeekdayFormatter,
    private val dateRangeFormatter: DateRangeFormatter,
    private val challengeHistorySource: ChallengeHistorySource,
    private val challengeRulesSource: ChallengeRulesSource,
    private val savedStateHandle: SavedStateHandle,
    private val challengeRewardsSource: ChallengeRewardsSource,
    private val challengeDetailSource: IndividualChallengeSource,
    private val challengeStatusSource: ChallengeStatusSource,
    private val featureFlagProvider: FeatureFlagProvider,
    private val eventTracker: EventTracker,
    private val communityRepository: CommunityChallengeRepository
) : BaseViewModel() {

    /**
     * All writes go through update or compareAndSet, so the concurrent loaders and join coroutines
     * do not overwrite each other's fields.
     */
    private val uiState = MutableStateFlow(ChallengesUiState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * One mutex per challenge id, created lazily by joinCommunityChallenge and never removed, so
     * repeated join taps for the same id queue behind one another.
     */
    private val joinJobs = HashMap<Long, Mutex>()


    /**
     * Returns null when the repository has no community challenge, and loadInitialData then stores
     * that null, clearing the card. The ranking image is the patient's avatar, with the sprout
     * drawable as both fallbacks.
     */
    private suspend fun buildChallengeItem(
        patient: Patient
    ): CommunityChallengeUi? {
        val challenge = challengeRepository.getCommunityChallenge() ?: return null
        val periodText = dateRangeFormatter.format(challenge.startDate, challenge.endDate)
        val id = challenge.id
        val info = buildChallengeInfo(challenge, patient)
        val img = ImageSource.Url(
            patient.avatarUrl,
            ImageSource.Drawable(R.drawable.ic_sprout),
            ImageSource.Drawable(R.drawable.ic_sprout)
        )
        val type = mapChallengeType(challenge.goal.metric)
        val ranking = challenge.rank
        val allied = CommunityChallengeUi.Ranking(img, type, ranking)
        val category = StringUiText(challenge.name)
        val description = StringUiText(challenge.description)
        // A set joinedAt wins over a pending join; for example, joinedAt null with the id in
        // joiningChallengeIds gives STATUS_JOINING (2).
        val status = when {
            challenge.joinedAt != null -> STATUS_JOINED
            uiStateFlow.value.joiningChallengeIds.contains(challenge.id) -> STATUS_JOINING
            else -> STATUS_NOT_JOINED
        }
        return CommunityChallengeUi(
            id = id,
            info = info,
            ranking = allied,
            period = periodText,
            name = category,
            description = description,
            status = status
        )
    }


    /**
     * The badge exists only when the goal metric maps to a UI metric; otherwise mainInfo stays
     * null and the calendar override below is skipped.
     */
    private suspend fun buildChallengeDetail(
        calendar: WeekCalendar?,
        patient: Patient
    ): IndividualChallengeUi? {
        val details = challengeDetailSource.getIndividualChallenge() ?: return null
        val periodText = dateRangeFormatter.format(details.startDate, details.endDate)
        val id = details.id
        val info = buildChallengeInfo(details, patient)
        val img = ImageSource.Url(
            patient.avatarUrl,
            ImageSource.Drawable(R.drawable.ic_sprout),
            ImageSource.Drawable(R.drawable.ic_sprout)
        )
        val type = details.goal
        val challengeType = mapChallengeType(type.metric)
        val badge = if (challengeType != null) GoalProgress(img, challengeType, type.target, details.progress) else null
        val status = when {
            details.joinedAt != null -> STATUS_JOINED
            uiStateFlow.value.joiningChallengeIds.contains(details.id) -> STATUS_JOINING
            else -> STATUS_NOT_JOINED
        }
        val result = IndividualChallengeUi(
            id = id,
            info = info,
            mainInfo = badge,
            period = periodText,
            status = status,
            name = StringUiText(details.name),
            description = StringUiText(details.description),
        )

        // Today's value from the week calendar, capped at the goal target
        val updated = result.copy(
            mainInfo = result.mainInfo?.let { mi ->
                val goal = when (mi.metric) {
                    is ChallengeMetricUi.Water -> calendar?.water
                    is ChallengeMetricUi.Steps -> calendar?.steps
                    is ChallengeMetricUi.Calories -> calendar?.calories
                    else -> null
                }?.coerceAtMost(mi.target) ?: mi.current.coerceAtMost(mi.target)
                // Example: Steps target 8000 with today's calendar steps 9500 gives current 8000;
                // with no calendar, a progress of 3000 stays 3000.
                GoalProgress(
                    image = mi.image,
                    metric = mi.metric,
                    target = mi.target,
                    current = goal
                )
            }
        )
        // The refresh is awaited after the card is built, so an exception here reaches the
        // launching handler and the card is not stored.
        challengeStatusSource.refresh()
        return updated
    }

    /**
     * Returns null when there is no progress for the week containing today. Each day pulls its
     * steps and calories values by metric, defaulting to 0 when absent, and gets the week-wide
     * goal for each metric. Days are keyed by DayOfWeek, so a later day with the same weekday
     * replaces an earlier one.
     */
    private suspend fun buildWeekCalendar(): WeekCalendar? {
        val date = LocalDate.now()
        val progress = challengesRepository.getWeeklyProgress(date) ?: return null
        val stepsType = ChallengeMetric.Steps
        val steps = progress.goalFor(stepsType)
        val nutritionType = ChallengeMetric.Calories
        val nutrition = progress.goalFor(nutritionType)
        val week = progress.days.map { day ->
            val stepPoint = day.values.find { it.metric == stepsType }
            val nutritionPoint = day.values.find { it.metric == nutritionType }
            val dayInfo = day.date.dayOfWeek
            val weekday = com.google.gson.internal.b_2.C(dayInfo)
            val formattedDate = dateFormatter.format(day.date)
            val weekdayName = weekdayFormatter.format(weekday)
            CalendarDay(
                steps = stepPoint?.value ?: 0,
                calories = nutritionPoint?.value ?: 0,
                stepsGoal = steps ?: 0,
                caloriesGoal = nutrition ?: 0,
                isCompleted = day.isCompleted,
                dayOfWeek = dayInfo,
                weekday = StringUiText(weekdayName),
                weekdayLabel = ResourceString(weekday.nameRes),
                date = StringUiText(formattedDate)
            )
        }.associateBy { it.dayOfWeek }
        // The second argument marks today's weekday in the calendar.
        return WeekCalendar(week, LocalDate.now().dayOfWeek)
    }

    /**
     * Logs the throwable, then stores it in error with a compare-and-set loop. The loop retries
     * when another write lands between the read and the set, so a concurrent field update is not
     * lost.
     */
    private fun handleError(
        throwable: Throwable
    ) {
        BaseViewModel.logUnexpectedError(throwable)

        while (true) {
            val state = uiState.value

            val new = state.copy(
                error = Resource(throwable)
            )

            if (uiState.compareAndSet(state, new)) break
        }
    }

    /**
     * Called with the challenge returned by a successful join. It rebuilds goal info on whichever
     * card has the matching id, checking the individual card first, sets joinMessage to the
     * challenge name and marks the id joined.
     */
    private suspend fun joinChallengeForPatient(challenge: Challenge) {
        // Without a patient only the participation status is updated.
        val patient = patientRepository.observePatient().firstOrNull() ?: run {
            uiState.update { it.withParticipation(challenge.id, STATUS_JOINED) }
            return
        }

        uiState.update { current ->
            var state = current
            val individual = state.individualChallenge
            val community = state.communityChallenge
            if (individual != null && challenge.id == individual.id) {
                val info = buildChallengeInfo(challenge, patient)
                state = state.copy(individualChallenge = individual.copy(info = info))
            } else if (community != null && challenge.id == community.id) {
                state = state.copy(communityChallenge = community.copy(info = buildChallengeInfo(challenge, patient)))
            }

            state
                .copy(joinMessage = StringUiText(challenge.name))
                .withParticipation(challenge.id, STATUS_JOINED)
        }
    }

    /**
     * The image exists only when the patient has a goal image URL, falling back to the menu
     * drawable; with no URL the image is null. Returns null when the metric has no UI mapping.
     */
    fun buildChallengeInfo(
        challenge: Challenge,
        patient: Patient
    ): GoalProgress? {
        val id = challenge.goal
        val value = challenge.progress

        val img = patient.goalImageUrl?.let { imgUrl ->
            ImageSource.Url(
                imgUrl,
                ImageSource.Drawable(R.drawable.ic_restaurant_menu),
                ImageSource.Drawable(R.drawable.ic_restaurant_menu)
            )
        }
        val type = mapChallengeType(id.metric)
        return type?.let { GoalProgress(img, it, id.target, value) }
    }

    /**
     * Water, Steps and Calories map one to one; any other metric or null gives null, which hides
     * progress badges.
     */
    fun mapChallengeType(idType: ChallengeMetric?): ChallengeMetricUi? {
        return when (idType) {
            ChallengeMetric.Water -> ChallengeMetricUi.Water
            ChallengeMetric.Steps -> ChallengeMetricUi.Steps
            ChallengeMetric.Calories -> ChallengeMetricUi.Calories
            else -> null
        }
    }

    /**
     * Applies the status to the individual card if its id matches, else to the community card,
     * else leaves both cards unchanged. JOINING adds the id to joiningChallengeIds, and any other
     * status removes it. Example: id 7 on the community card with STATUS_JOINED sets that card's
     * status to 1 and drops 7 from the set.
     */
    fun ChallengesUiState.withParticipation(challengeId: Long, status: Int): ChallengesUiState {
        val updatedAllied = this.individualChallenge?.takeIf { challengeId == it.id }?.let {
            this.copy(individualChallenge = it.copy(status = status))
        } ?: this.communityChallenge?.takeIf { challengeId == it.id }?.let {
            this.copy(communityChallenge = it.copy(status = status))
        } ?: this

        val joiningSet = joiningChallengeIds.toMutableSet().apply {
            if (status == STATUS_JOINING) add(challengeId) else remove(challengeId)
        }

        return updatedAllied.copy(joiningChallengeIds = joiningSet)
    }

    /**
     * Records the load time, then launches the three loads and returns without waiting for them.
     */
    fun loadInitialData() {
        val now = LocalDateTime.now()
        savedStateHandle[LAST_LOAD_TIMESTAMP] = now?.toEpochMillis()
        // The three loads run independently, each with its own handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            val weekCalendar = buildWeekCalendar()
            uiState.update { it.copy(weekCalendar = weekCalendar) }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            // With no patient emitted, the coroutine ends without writing, so the previous
            // community card stays in place.
            val patient = patientRepository.observePatient().firstOrNull() ?: return@launch
            val communityChallenge = buildChallengeItem(patient)
            uiState.update { it.copy(communityChallenge = communityChallenge) }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            // The calendar is read once here, at launch, not awaited.
            val patient = patientRepository.observePatient().firstOrNull() ?: return@launch
            val individualChallenge = buildChallengeDetail(uiStateFlow.value.weekCalendar, patient)
            uiState.update { it.copy(individualChallenge = individualChallenge) }
        }
    }

    /**
     * Sets isLoading with the same compare-and-set loop as handleError. loadInitialData only
     * launches its loads, so isLoading is cleared once they are started, not when they finish.
     */
    fun refresh() {
        while (true) {
            val state = uiState.value

            val new = state.copy(
                isLoading = true
            )

            if (uiState.compareAndSet(state, new)) break
        }

        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            loadInitialData()
            uiState.update { it.copy(isLoading = false) }
        }
    }

    fun joinCommunityChallenge(challengeId: Long) {
        // Any exception in the join rolls the card back to STATUS_NOT_JOINED before recording the
        // error.
        val handler = CoroutineExceptionHandler { _, throwable ->
            uiState.update { it.withParticipation(challengeId, STATUS_NOT_JOINED) }
            handleError(throwable)
        }
        val mutex = joinJobs.getOrPut(challengeId) { Mutex() }
        viewModelScope.launch(handler) {
            mutex.withLock {
                // The attempt is skipped when the id is already joining, the challenge is not
                // found, it was already joined, or it has ended. Example: endDate and currentDate
                // on the same day counts as ended. A null endDate never counts as ended.
                if (uiStateFlow.value.joiningChallengeIds.contains(challengeId)) return@withLock
                val challenge = challengeRepository.getChallenge(challengeId) ?: return@withLock
                if (challenge.joinedAt != null) return@withLock
                val ending = challenge.endDate
                val completed = ending?.let { challenge.currentDate >= it } == true
                if (completed) return@withLock

                uiState.update { it.withParticipation(challengeId, STATUS_JOINING) }
                // A null result from joinChallenge resets the status to STATUS_NOT_JOINED without
                // setting an error.
                communityRepository.joinChallenge(challenge)?.let {
                    joinChallengeForPatient(it)
                } ?: uiState.update { it.withParticipation(challengeId, STATUS_NOT_JOINED) }
            }
        }
    }

}
