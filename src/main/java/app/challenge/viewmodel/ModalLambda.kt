/*
 * Turns a stored target and an integer kind into one zero-argument callback whose invoke casts the
 * target to the type that kind expects and runs a single branch. Some branches build and return a
 * value: a combined paging flow handed to a handler, a Compose text-field state, the hosting
 * ComponentActivity, or a list of names. Others only trigger navigation, tracking, a snackbar or a
 * refresh and return Unit. The target and kind must match, because each branch uses an unchecked
 * cast that throws ClassCastException on the wrong type.
 */
package app.challenge.viewmodel

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.appointment.paging.AppointmentPageStore
import app.callbacks.ViewClickListener
import co.torravel.mivemex.R
import sydafen.SydaFenUiState
import app.motion.MotionTarget
import app.navigation.NavActionHandler
import app.tracking.TrackerService
import auth.ui.state.ExpertiseInputState
import app.galbetor.GalbeTorNavGraph
import co.torravel.mivemex.patient.view.PatientProfileFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel
import picker.formatValue
import recommendation.viewmodel.RecommendationsErrorHandler
import recommendation.viewmodel.RecommendationsRefreshBlock
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel
import util.findActivity

// Shared implementation of several small callbacks, selected by kind.
class ModalLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    /**
     * Nothing is cached between calls, so every invoke re-reads the target and builds new objects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ChallengeRankingViewModel
                // Both page values are read once here, and the resulting combine follows whichever
                // flows they held at that moment.
                val firstPage = viewModel.lazyFirstPage.value
                val defaultPage = viewModel.lazyDefaultPage.value
                val pairMapper = ChallengeParticipantsPairMapper(3, null)
                // The result of this call is returned as the callback's result.
                Cd.a_2.b0(combine(firstPage, defaultPage, pairMapper), ChallengeRankingPagesHandler(null, viewModel))
            }
            1 -> {
                val state = target as MotionTarget
                val text = formatValue(state.stateValue)
                // A fresh state is created on each call, seeded with the formatted stateValue.
                mutableStateOf(TextFieldValue(text))
            }
            2 -> {
                val view = target as ComposeView
                lifecycle.B_2.a(view).s()
                Unit
            }
            3 -> {
                val trackerService = target as TrackerService
                val activity = findActivity(trackerService.context)
                // The unchecked cast throws if the activity found from the tracker's context is
                // not a ComponentActivity.
                activity as ComponentActivity
            }
            4 -> {
                val fragment = target as PatientProfileFragment
                // The action button's listener is the same fragment wrapped with kind 1.
                fragment.showSnackbarWithAction(R.string.dialog_camera_permission_needed, R.string.view_word_open, ViewClickListener(fragment, 1))
                Unit
            }
            // Whatever the tracking call returns becomes the callback's result.
            5 -> (target as SearchPhysicalActivityViewModel).analytics.tracker.trackShowingMVC1Page()
            6 -> {
                val navHandler = target as NavActionHandler
                navHandler.navigate(GalbeTorNavGraph.route)
                Unit
            }
            // Whatever the store call returns becomes the callback's result.
            7 -> (target as AppointmentPageStore).store.invoke()
            8 -> {
                val uiState = target as SydaFenUiState
                val destination: MutableList<String> = ArrayList()
                // Keeps the order of filteredExpertises and drops entries whose id is not
                // available or whose name is null. For example, filtered [1:"Diet", 2:"Sport"]
                // with only 2 available yields ["Sport"].
                for (expertise in uiState.filteredExpertises) {
                    val selected = if (uiState.availableExpertises.contains(expertise.id)) expertise else null
                    val name = selected?.name
                    if (name != null) destination.add(name)
                }
                destination
            }
            9 -> {
                val viewModel = target as RecommendationsViewModel
                val errorHandler = RecommendationsErrorHandler(viewModel)
                // The loading flag is raised before the refresh is launched, and failures from the
                // launched block go to errorHandler.
                viewModel.setLoading(true)
                viewModel.viewModelScope.launch(errorHandler, block = RecommendationsRefreshBlock(viewModel, null))
                Unit
            }
            else -> {
                // Every kind above 9 lands here, and the target may be null. A null or non-Custom
                // state gives an empty text field.
                val state = target as ExpertiseInputState?
                val text = (state as? ExpertiseInputState.Custom)?.stateValue ?: ""
                mutableStateOf(TextFieldValue(text))
            }
        }
    }
}
