package co.torravel.mivemex.recommendation.ui.viewmodel

import androidx.lifecycle.viewModelScope

import app.conversation.ConversationMenuUiState
import app.conversation2.ConversationRepository
import app.database2.MivemexDatabase
import app.di2.ServiceProvider
import app.goal.Goal
import app.mivemex.jobs.GoalSource
import app.mivemex.jobs.TaskCallable
import app.recommendation.RecommendationsUiState
import app.recommendation.RecommendationsUiState.GoalUiState
import app.recommendation.SeeAllRecommendationGoals
import app.tasks3.BackgroundTask

import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.enums.GoalType

import conversation2.IsPatientConversationsEnabledUseCase

import formatting.DateFormatter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

import misavex.mapping.MisaVexManager

import patient.dashboard.data.ValueRepository
import patient.sync.PatientFlowProvider

import prefs.UnitOfMeasurementManagerImpl

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The recommendations screen's data: the patient's next goals (the measurement goals kept on the device, synced with
 * the server's), the forbidden foods, and the top bar's conversations item. Nothing in the program holds the "other
 * recommendations" text (no field, no endpoint), so the state's otherRecommendations stays null.
 */
class RecommendationsViewModel(
    private val goals: GoalSource,
    private val session: MivemexDatabase,
    private val forbiddenFoods: MisaVexManager,
    private val patientFlow: PatientFlowProvider,
    private val units: UnitOfMeasurementManagerImpl,
    private val isConversationsEnabled: IsPatientConversationsEnabledUseCase,
    private val conversationRepository: ConversationRepository,
    private val dateFormatter: DateFormatter,
    private val dispatchers: ServiceProvider
) : BaseViewModel() {

    /**
     * Starts with the first flag set and both lists empty; the two function references let the
     * state refresh the screen and open the sheet of all goals.
     */
    private val uiState = MutableStateFlow(
        value = RecommendationsUiState(
            true,
            false,
            null,
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            ::refresh,
            ::seeAllGoals
        )
    )

    private val conversationsVisible = MutableStateFlow(value = false)

    val uiStateFlow = uiState.asStateFlow()
    val conversationsVisibleFlow = conversationsVisible.asStateFlow()

    private val errorHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    /**
     * Syncs the goals and the forbidden foods with the server, then shows the stored ones; when the sync fails (no
     * network) the stored ones still show, with the error. The first load ends the starting view.
     */
    fun loadAllRecommendations() {
        viewModelScope.launch(errorHandler) { syncAndShow() }
    }

    /** The pull-to-refresh: the same load, with the refresh indicator on until it ends. */
    private fun refresh() {
        setRefreshing(true)
        viewModelScope.launch(errorHandler) {
            try {
                syncAndShow()
            } finally {
                setRefreshing(false)
            }
        }
    }

    private suspend fun syncAndShow() {
        try {
            ValueRepository(goals, patientFlow).load().await()
            patientFlow.patientFlow.flatMapSingle { forbiddenFoods.getForbiddenFoods(it) }.ignoreElement().await()
        } finally {
            show()
        }
    }

    /** The stored goals without a compliance date, earliest deadline first, and the stored forbidden foods. */
    private suspend fun show() {
        val nextGoals = withContext(dispatchers.io()) { activeGoals().map { it.toUiState() } }
        val foods = withContext(dispatchers.io()) {
            session.misaVexDao.loadAll().map { RecommendationsUiState.MisaVexUiState(it.recordId, it.food) }
        }
        val menu = if (isConversationsEnabled()) {
            ConversationMenuUiState((conversationRepository.getPendingConversations().await() as List<*>).size.toLong())
        } else null
        uiState.update { state ->
            state.copy(isStarting = false, nextGoals = nextGoals, forbiddenFoods = foods, conversationMenu = menu)
        }
    }

    /** The sheet of all goals: the open ones by deadline and the complied ones by compliance date. */
    private fun seeAllGoals() {
        viewModelScope.launch(errorHandler) {
            val all = withContext(dispatchers.io()) {
                @Suppress("UNCHECKED_CAST")
                SeeAllRecommendationGoals(activeGoals(), TaskCallable(goals, 0).call() as List<Goal>)
            }
            uiState.update { state -> state.copy(showAllGoals = all) }
        }
    }

    /** The sheet of all goals has been shown: the next state holds none. */
    fun updateAllGoalsShown() {
        uiState.update { state -> state.copy(showAllGoals = null) }
    }

    /** The top bar's conversations item was tapped: the screen opens the conversations. */
    fun openConversations() {
        conversationsVisible.value = true
    }

    /** The conversations have been opened: the flag goes back. */
    fun updateConversationsOpened() {
        conversationsVisible.value = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun activeGoals(): List<Goal> = BackgroundTask(goals, 1).call() as List<Goal>

    /**
     * A measured goal whose measurement is stored shows the measurement's type and value in the patient's unit for
     * that type; any other goal shows its description.
     */
    private suspend fun Goal.toUiState(): GoalUiState {
        val due = deadline.toLocalDate()
        val measurement = if (goalType == GoalType.MEASURED) measurementId?.let(session.measurementDao::findByRemoteId) else null
        val value = measurement?.value
        return if (measurement != null && value != null) {
            val unit = units.observeUnit(measurement.type).await()
            GoalUiState.MeasurementGoalUiState(
                recordId, measurement.type, measurement.type.unit.convert(value, unit), unit, due, dateFormatter::formatDate
            )
        } else {
            GoalUiState.GenericGoalUiState(recordId, description, due, dateFormatter::formatDate)
        }
    }

    private fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    private fun handleError(throwable: Throwable) {
        // Logs at once, but the error is stored later on viewModelScope, so a read right after
        // this call may still show the old state.
        BaseViewModel.logUnexpectedError(throwable)
        viewModelScope.launch { uiState.update { state -> state.copy(error = throwable) } }
    }

    fun setRefreshing(refreshing: Boolean) {
        // Changes isRefreshing inside uiState asynchronously.
        viewModelScope.launch { uiState.update { state -> state.copy(isRefreshing = refreshing) } }
    }
}
