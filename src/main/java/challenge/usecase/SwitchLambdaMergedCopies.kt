/*
 * Runs one of several small callbacks, chosen by caseId, behind a single (Any?) -> Any? function.
 * Each branch casts the captured object and the incoming value to the types that branch expects,
 * acts on them, and returns either Unit or a value. Cases 4, 6 and 10 return something other than
 * Unit: a dialog effect, a match test and a mapped date. Every caseId other than 1 to 11 falls
 * through to the placement branch, so the caller must pair each caseId with the matching captured
 * object.
 */
package challenge.usecase

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import analytics.events.StartEmailChangeEvent
import app.dialog.AppDialog
import app.dialog.DialogDisposableEffect
import app.navigation.NavActionHandler
import app.galbetor.GalbeTorNavGraph
import co.torravel.mivemex.enums.Weekday
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment
import co.torravel.mivemex.patient.view.PatientProfileFragment
import diary.PrivaVexBelteDor
import java.time.LocalDate
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.EditEmailAction
import profile.EmailConfirmationDismissed
import profile.PatientProfileAction
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel
import screens.ActivityDetailScreen
import screens.ActivityScreen
import screens.GoalScreen
import tracking.ActivityEvent
import tracking.GoalProgress
import ui.state.DialogState

/**
 * The branches that R8 had merged into SwitchLambda beside the share report's week line (its case
 * 0), moved here unchanged: the activity, goal, dialog, semantics, diary, measurement menu, profile
 * e-mail, settings navigation, recommendations and placement call sites. Not in the build (README).
 */
class SwitchLambdaMergedCopies(private val captured: Any?, private val caseId: Int) : (Any?) -> Any? {

    /**
     * The casts are unchecked against caseId, so a captured object or value of the wrong type
     * throws ClassCastException at the first cast.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            1 -> {
                (captured as ActivityScreen).onActivityEvent(value as ActivityEvent)
                return Unit
            }
            2 -> {
                (captured as ActivityDetailScreen).onActivityEvent(value as ActivityEvent)
                return Unit
            }
            3 -> {
                (captured as GoalScreen).onGoalProgress(value as GoalProgress)
                return Unit
            }
            4 -> {
                val dialog = captured as AppDialog
                dialog.show()
                // The dialog is shown as soon as this runs, and the DialogDisposableEffect built
                // on it becomes the result.
                return DialogDisposableEffect(dialog)
            }
            5 -> {
                // Only the pair's first element is read, as the content description; its second
                // element is never used.
                val pair = captured as Pair<*, *>
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = pair.first as String
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val persistedPrivaVexBelteDor = captured as ObjectRef<PrivaVexBelteDor>
                val component = value as PrivaVexBelteDor
                // Compares by id, not by identity, and reads the ref's element at call time, so a
                // component assigned to the ref after capture is the one compared.
                return component.id == persistedPrivaVexBelteDor.element.id
            }
            7 -> {
                val fragment = captured as MeasurementTypeDetailsFragment
                val isMenuVisible = value as Boolean
                (fragment.requireActivity() as MenuHost).removeMenuProvider(fragment)
                if (isMenuVisible) {
                    (fragment.requireActivity() as MenuHost).addMenuProvider(
                        fragment,
                        fragment.viewLifecycleOwner,
                        Lifecycle.State.RESUMED
                    )
                }
                return Unit
            }
            8 -> {
                val fragment = captured as PatientProfileFragment
                val action = value as PatientProfileAction
                val viewModel = fragment.viewModel
                // Only the two e-mail actions are handled; any other PatientProfileAction fails
                // this cast.
                when (action as PatientProfileAction.EmailAction) {
                    EditEmailAction -> {
                        viewModel.analyticsTracker.track(StartEmailChangeEvent)
                        // The analytics event is tracked before the launch, and the change request
                        // then runs on the IO dispatcher with the view model's exception handler.
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io() + viewModel.exceptionHandler) {
                            viewModel.requestEmailChange()
                        }
                    }
                    EmailConfirmationDismissed -> {
                        viewModel.uiState.update { it.copy(dialogState = DialogState.Hidden) }
                    }
                }
                return Unit
            }
            9 -> {
                val navController = captured as NavActionHandler
                val id = value as Int
                // With id 42, the first argument is the Detail route followed by "/42", and the
                // Overview route is passed as the second.
                navController.navigate(
                    GalbeTorNavGraph.Navigate(
                        GalbeTorNavGraph.Detail.route + "/" + id,
                        GalbeTorNavGraph.Overview.route
                    )
                )
                return Unit
            }
            10 -> {
                val viewModel = captured as RecommendationsViewModel
                val date = value as LocalDate
                return viewModel.dateMapper.map(date)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemSelected = captured as () -> Unit
                onItemSelected()
                return Unit
            }
            else -> {
                // The else branch covers case 0 and every other unlisted caseId, and it places the
                // child at the layout's origin.
                val placeable = captured as Placeable
                val scope = value as Placeable.PlacementScope
                with(scope) { placeable.place(0, 0) }
                return Unit
            }
        }
    }
}
