/*
 * Starts every dashboard observer for the fragment, each in its own child coroutine of the given
 * scope. Most observers are helpers that take the fragment. Two are inline: one turns a
 * physical-activity emission into a meal-update navigation, and one reloads the physical-activity
 * widget on refresh changes. All of them stop when the scope is cancelled.
 */
package patientdashboard

import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.ext.popBackStackTo

class ViewModelObserveCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
    /**
     * Every helper runs in a separate launch, so one that suspends on an endless collect does not
     * hold up the others. Their start order follows the launch order, but they then run side by
     * side.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch {
            CollectViewModelFlow(fragment)
        }
        scope.launch {
            ToggleEnabledObserver(fragment)
        }
        scope.launch {
            ObserveStateCoroutine(fragment)
        }
        scope.launch {
            ObserveErrorsCoroutine(fragment)
        }
        scope.launch {
            ObserveListCoroutine(fragment)
        }
        scope.launch {
            // collectLatest cancels the block for an older value as soon as a newer one arrives.
            // Only the newest args can therefore lead to navigation.
            fragment.viewModel.physicalActivityFlow.collectLatest { args ->
                if (fragment.pendingNavigation) {
                    // The flag is cleared before navigating. A later emission then does nothing
                    // until pendingNavigation is set to true again, so one request gives one
                    // navigation.
                    fragment.pendingNavigation = false
                    // Only the unvalidated meal id and its date come from args. The date is
                    // converted with toUtcMillis. subtitle is null, and the other three ids are
                    // -1.
                    fragment.findNavController().popBackStackTo(
                        UpdatePrivaVexMealAction(
                            fromUnvalidatedMealId = args.id,
                            dateInUtcMillis = args.mealDateTime.toLocalDate().toUtcMillis(),
                            subtitle = null,
                            fromPrivaVexMealId = -1,
                            mealTypeId = -1,
                            dateTimeInUtcMillis = -1
                        )
                    )
                }
            }
        }
        scope.launch {
            // LiveData.asFlow emits the current value when collection starts, then each later
            // value. The widget therefore loads once at once and again on every change of
            // isRefreshing, whether the value is true or false.
            fragment.refreshController().isRefreshing.asFlow().collect { fragment.viewModel.loadPhysicalActivityWidget() }
        }
        scope.launch {
            CollectDateChanges(fragment)
        }
        scope.launch {
            ObserveStateB(fragment)
        }
        scope.launch {
            ObserveStateA(fragment)
        }
        scope.launch {
            ObserveStateC(fragment)
        }
        scope.launch {
            CollectUriEvents(fragment)
        }
        scope.launch {
            DashboardOptionsDialogJob(fragment)
        }
        scope.launch {
            OpenConversationJob(fragment)
        }
        scope.launch {
            ErrorObserverJob(fragment)
        }
        scope.launch {
            OpenShoppingListJob(fragment)
        }
        scope.launch {
            RefreshContentJob(fragment)
        }
        scope.launch {
            WaterIntakeStatusSuspendJob(fragment)
        }
        scope.launch {
            WaterIntakeStatusObserver(fragment)
        }
        scope.launch {
            ShareUriObserver(fragment)
        }
        scope.launch {
            ObserveViewModelBlock21(fragment)
        }
        scope.launch {
            ObserveViewModelBlock22(fragment)
        }
        scope.launch {
            ObserveViewModelBlock23(fragment)
        }
        scope.launch {
            ObserveViewModelBlock24(fragment)
        }
        scope.launch {
            ObserveSearchProfessionalCoroutine(fragment)
        }
        scope.launch {
            ObserveErrorTextCoroutine(fragment)
        }
        scope.launch {
            ObserveNavigationEventCoroutine(fragment)
        }
        scope.launch {
            ObserveFlowsCoroutine(fragment)
        }
    }
}
