/*
 * Starts the draft meal plan screen's observers, each in its own child coroutine of the given
 * scope. Because launch returns at once, invoke does not wait for them, and they run side by side.
 * Several collect the view model's displayState and react to one-shot fields: errors,
 * unsaved-history notices and the empty-recipes message. Cancelling the scope stops every
 * observer.
 */
package mealplan.draft.observers

import android.widget.Toast
import co.torravel.mivemex.R
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObserveViewModelJob(
    val fragment: DraftMealPlanFragment
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            fragment.tabsObserveCoroutine()
        }

        coroutineScope.launch {
            // Observers given this receive the launched child coroutine's scope, not the outer
            // one.
            BooleanStateObserver(fragment).invoke(this)
        }

        coroutineScope.launch {
            DraftStateObserver(fragment).invoke(this)
        }

        coroutineScope.launch {
            MealPlanSheetLoader(fragment).invoke()
        }

        coroutineScope.launch {
            LastUpdateObserver(fragment).invoke()
        }

        coroutineScope.launch {
            DialogObserver(fragment).invoke()
        }

        coroutineScope.launch {
            fragment.mealPlanViewModel
                .displayState
                .mapNotNull { it.error }
                .collectLatest {
                    ErrorEventHandler(fragment).invoke(it)
                }
        }

        coroutineScope.launch {
            fragment.mealPlanViewModel
                .displayState
                .mapNotNull { it.notifyAboutUnsavedHistory }
                .collectLatest {
                    // Consume the one-shot notification before showing it
                    fragment.mealPlanViewModel.uiState.update { state -> state.copy(notifyAboutUnsavedHistory = null) }
                    fragment.showMessage(fragment.getString(R.string.unsaved_changes))
                }
        }

        coroutineScope.launch {
            fragment.mealPlanViewModel
                .displayState
                .mapNotNull { it.showEmptyRecipesMessage }
                .collectLatest {
                    // The message is reset before the toast, so later states don't trigger the
                    // toast again.
                    fragment.mealPlanViewModel.resetEmptyRecipesMessage()
                    Toast.makeText(fragment.requireContext(), R.string.empty_recipes_tutorial, Toast.LENGTH_LONG).show()
                }
        }

        coroutineScope.launch {
            fragment.toolbarMenuObserveCoroutine()
        }

        coroutineScope.launch {
            ViewModelFlowCollector(fragment).invoke(this)
        }

        coroutineScope.launch {
            UriEventCollector(fragment).invoke(this)
        }
    }
}
