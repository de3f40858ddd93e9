/*
 * Binds the draft meal plan fragment's UI to its view model's display state while the view is at
 * least started. One entry point launches three parallel collectors, each mapping displayState to
 * one slice: version tabs, the chat menu item with its unread badge, and the search-professionals
 * navigation. They share fragment fields: the badge and the searchProfessionalsInProgress flag.
 */
package mealplan.draft.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.di.SydaFenDirections
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mealplan.state.DraftMealPlanUiState
import navigation.ext.popBackStackTo
import ui.badge.attachBadgeDrawable

internal suspend fun DraftMealPlanFragment.observeDraftMealPlan() {
    // The collectors are cancelled when the view drops below STARTED and relaunched on the next
    // start, so each restart re-collects the current state.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { tabsObserveCoroutine() }
        launch { toolbarMenuObserveCoroutine() }
        launch { searchProfessionalCoroutine() }
    }
}

internal suspend fun DraftMealPlanFragment.tabsObserveCoroutine() {
    mealPlanViewModel.displayState
        .map { it.mealPlanVersions }
        .distinctUntilChanged()
        .collectLatest { mealPlanVersions ->
            val tabBar = binding.topNav.tabBar
            // Tabs are rebuilt from scratch for each distinct list. Without clearing, every
            // emission would append duplicate tabs.
            tabBar.removeAllTabs()
            mealPlanVersions.forEachIndexed { index, data ->
                val tab = tabBar.newTab().apply {
                    text = data.name
                    tag = data.id
                }
                // Each version's id is kept as the tab tag, and isSelected decides which added tab
                // becomes selected.
                tabBar.addTab(tab, index, data.isSelected)
            }
        }
}

internal suspend fun DraftMealPlanFragment.toolbarMenuObserveCoroutine() {
    mealPlanViewModel.displayState
        .map { it.conversationMenu }
        .distinctUntilChanged()
        .collectLatest { menu ->
            val isVisible = menu != null
            binding.topNav.topBar.menu.findItem(R.id.chat).isVisible = isVisible
            if (isVisible) {
                // The previous badge is detached before the new one is attached, so badges do not
                // stack on the toolbar.
                BadgeUtils.detachBadgeDrawable(badge, binding.topNav.topBar)
                badge = binding.topNav.topBar.attachBadgeDrawable(menu!!.unreadConversations)
            }
        }
}

internal suspend fun DraftMealPlanFragment.searchProfessionalCoroutine() {
    mealPlanViewModel.displayState
        .map { it.searchProfessionals }
        .collectLatest { data ->
            if (searchProfessionalsInProgress) {
                // The flag is cleared before data is checked, so a null result ends the pending
                // search without navigating.
                searchProfessionalsInProgress = false
                if (data != null) {
                    analytics.trackWithDefaults(
                        ClickSearchProfessional(ClickSearchProfessional.SearchProfessionalSource.MEAL_PLAN)
                    )
                    findNavController().popBackStackTo(SydaFenDirections())
                }
            }
        }
}
