/*
 * Draws each emitted draft meal plan display state onto the fragment's views. A private
 * FlowCollector chooses which of the loading, empty, professional-search and meals panels show. It
 * also sets up the tab bar and swipe refresh, passes the meals to the adapter, and closes an open
 * dialog when nutrition data is no longer available. invoke collects the view model's display
 * state with that renderer, so states are drawn in order on the collecting coroutine.
 */
package mealplan.draft.observers

import androidx.core.view.isVisible
import app.callbacks.DialogActionClickListener
import app.callbacks.MultiActionClickListener
import co.torravel.mivemex.R
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mealplan.state.DraftMealPlanUiState
import text.spans.applyStyles

/**
 * Observes the MealPlanViewModel's state for changes to the draft meal plan.
 *
 * @param fragment The fragment instance.
 */
class DraftStateObserver(private val fragment: DraftMealPlanFragment) {
    private class DraftMealPlanRenderer(private val fragment: DraftMealPlanFragment) : FlowCollector<DraftMealPlanUiState> {
        override suspend fun emit(state: DraftMealPlanUiState) {
            val isStarting = state.isStarting
            val hasRecipes = state.meals.isNotEmpty()
            val isLoadingMeals = state.isLoadingMeals
            val isTcaTreatment = state.canSearchProfessionals
            val isForceLoading = state.isForceLoading

            val binding = fragment.binding

            // Force loading shows the starting view even after the draft has started, and it hides
            // every other panel below while true.
            binding.fragmentDraftMealPlanStarting.isVisible = isStarting || isForceLoading

            // lista vacía
            binding.recipesState.root.isVisible = !hasRecipes && !isStarting && !isLoadingMeals && !isTcaTreatment && !isForceLoading

            // sin acceso a pedir profesional
            binding.professionalsState.root.isVisible = !hasRecipes && !isStarting && !isLoadingMeals && isTcaTreatment && !isForceLoading

            binding.fragmentDraftMealPlanMeals.isVisible = !isStarting && !isForceLoading
            // isTcaTreatment keeps the empty and professional panels exclusive. Only the
            // professional one needs its text and button set, and this check reads the visibility
            // just computed.
            if (binding.professionalsState.root.isVisible) {
                val isB2b2c = state.subscribeB2b2cBeforeScheduleAppointments
                // B2B2C subscribers get the collaborative message and a see-practitioners action,
                // while others get the default message with the cookies text.
                val messageRes = if (isB2b2c) R.string.patient_b2b2c_hc_search_professional_collaborative
                else R.string.test_you_soon_to_find_professional
                binding.professionalsState.messageText.setText(fragment.getText(messageRes).applyStyles(binding.professionalsState.messageText))
                binding.professionalsState.weHaveCookiesText.isVisible = !isB2b2c
                binding.professionalsState.seePractitionersText.isVisible = isB2b2c
                binding.professionalsState.actionButton.apply {
                    if (isB2b2c) {
                        setText(R.string.see_practitioners)
                        setOnClickListener(MultiActionClickListener(fragment, 1))
                    }
                    else {
                        setText(R.string.get_a_professional)
                        setOnClickListener(DialogActionClickListener(fragment, 2))
                    }
                }
            }
            // Tabs show only when there is something to switch. One version covering 7 weekdays
            // hides them, while one version with 5 weekdays (5 < 7) or any two versions shows
            // them.
            binding.topNav.tabBar.isVisible =
                !isStarting &&
                    state.mealPlanVersions.isNotEmpty() &&
                    (state.mealPlanVersions.size > 1 ||
                        state.mealPlanVersions.sumOf { it.weekdays.size } < 7) &&
                    !isForceLoading
            // More than one version gets scrollable, centred tabs. Otherwise the tabs are fixed
            // and fill the bar's width.
            if (state.mealPlanVersions.size > 1) {
                binding.topNav.tabBar.tabMode = TabLayout.MODE_SCROLLABLE
                binding.topNav.tabBar.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                binding.topNav.tabBar.tabMode = TabLayout.MODE_FIXED
                binding.topNav.tabBar.tabGravity = TabLayout.GRAVITY_FILL
            }
            binding.swipeRefresh.apply {
                isRefreshing = state.isRefreshing
                // Pull-to-refresh is disabled during the same starting and force-loading phases
                // that hide the content.
                isEnabled = !(isStarting || isForceLoading)
            }
            fragment.mealsAdapter.submitList(state.meals)
            // When nutrition information becomes unavailable, a dialog still showing on the
            // fragment is dismissed. A null or hidden dialog is left alone.
            if (!state.nutritionInformationAvailable) {
                fragment.dialog?.takeIf { it.isShowing }?.dismiss()
            }
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // Plain collect draws each state in full, and because emit never suspends, a newer state
        // cannot interrupt one being drawn.
        fragment.mealPlanViewModel.displayState.collect(DraftMealPlanRenderer(fragment))
    }
}
