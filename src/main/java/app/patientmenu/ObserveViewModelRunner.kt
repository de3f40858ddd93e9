/*
 * Binds a patient menu fragment to its menu view model and subscription view model while the
 * fragment's view is at least STARTED. One coroutine copies the subscription's force-loading flag
 * into menu state, and another renders that state and turns each one-shot menu action into
 * navigation, an activity launch or a view-model call. The remaining coroutines consume single-use
 * events from state, several of them acting only if a matching in-progress flag was set on the
 * fragment when the action was dispatched. For example, INVITE_WEELHUB sets
 * inviteWeelhubInProgress, and the share-text collector later opens the share sheet and clears
 * that flag. Timestamps link the two view models so that a menu refresh reloads subscription
 * content and newer content reloads the menu.
 */
package app.patientmenu

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.database.toLocalDateTime
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState
import app.navigation.safeNavigate
import patientdashboard.ActionFactory
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment.Companion.searchProfessionals
import app.ui.support.asString
import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.measurement.view.MeasurementsActivity
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment
import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal object ObserveViewModelRunner {

    /**
     * Suspends until the view lifecycle is destroyed. repeatOnLifecycle cancels every child
     * collector when the view drops below STARTED and relaunches them on the next start, so each
     * restart re-collects the current state from scratch.
     */
    suspend fun run(fragment: PatientMenuFragment) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // distinctUntilChanged writes only transitions of the flag: the values true, true,
                // false produce one write of true and then one of false.
                fragment.subscriptionViewModel.uiState
                    .map { it.isForceLoading }
                    .distinctUntilChanged()
                    .collectLatest { isLoading ->
                        fragment.viewModel.uiStateFlow.update {
                            it.copy(isLoading = isLoading)
                        }
                    }
            }
            launch {
                fragment.viewModel.uiState.collectLatest { state ->
                    val binding = fragment.binding!!
                    // The entries use INVISIBLE rather than GONE, so they keep their layout space
                    // while the loader covers them.
                    binding.fragmentPatientMenuLoading.visibility =
                            if (state.isLoading) View.VISIBLE else View.GONE
                    binding.fragmentPatientMenuEntries.visibility =
                            if (state.isLoading) View.INVISIBLE else View.VISIBLE
                    val action = state.action
                    // Consume the action so it is not handled again on the next emission
                    if (action != PatientMenuAction.NONE) {
                        // Resetting to NONE emits a new state. The block below never suspends, so
                        // the current dispatch finishes first; the NONE emission then reaches the
                        // else branch and resubmits the menu items.
                        fragment.viewModel.uiStateFlow.update {
                            it.copy(action = PatientMenuAction.NONE)
                        }
                    }
                    // An emission with action NONE only refreshes the list. An emission carrying a
                    // real action performs that action instead, and the list is refreshed by the
                    // NONE emission that follows.
                    when (action) {
                        PatientMenuAction.MY_PROFESSIONAL ->
                            fragment.findNavController().toMyProfessional()
                        PatientMenuAction.SHARED_FILES -> fragment.findNavController().toSharedFiles()
                        PatientMenuAction.NUTRITIONAL_PLAN_AND_FEEDINGS ->
                            fragment.findNavController()
                                .safeNavigate(ToPatientPrivaVexAction(-1L))
                        PatientMenuAction.MEASUREMENTS ->
                            fragment.startActivity(
                                    Intent(
                                            fragment.requireContext(),
                                            MeasurementsActivity::class.java
                                    )
                            )
                        PatientMenuAction.RECOMMENDATIONS ->
                            fragment.findNavController()
                                .safeNavigate(ToPatientRecommendationsAction(false, null))
                        PatientMenuAction.CHAT -> fragment.findNavController().toPatientChat()
                        PatientMenuAction.PHYSICAL_ACTIVITIES ->
                            // By name: the activities' screen belongs to the physical-activity part.
                            fragment.startActivity(
                                    Intent().setClassName(
                                            fragment.requireContext(),
                                            "co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity"
                                    )
                            )
                        PatientMenuAction.PERSONALIZED_BROWSE_AND_GO_RECIPES ->
                            fragment.findNavController().toPersonalizedBrowseAndGoRecipes()
                        PatientMenuAction.SHOPPING_LIST ->
                            fragment.startActivity(
                                    Intent(fragment.requireContext(), ShoppingListActivity::class.java)
                            )
                        PatientMenuAction.SEARCH_PROFESSIONALS ->
                            fragment.searchProfessionals(
                                ClickSearchProfessional.SearchProfessionalSource.MENU
                            )
                        // The flag is set before the request so that the share-text collector
                        // accepts the event this call leads to.
                        PatientMenuAction.INVITE_WEELHUB -> {
                            fragment.inviteWeelhubInProgress = true
                            fragment.viewModel.inviteWeelhub()
                        }
                        PatientMenuAction.WATER_INTAKE ->
                            fragment.startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    WaterIntakeActivity::class.java
                                )
                            )
                        PatientMenuAction.DRAFT_MEAL_PLANS ->
                            fragment.findNavController().safeNavigate(
                                ToDraftMealPlanRecipesAction(true)
                            )
                        PatientMenuAction.NUTRITIONAL_GOAL ->
                            fragment.findNavController().toPatientMyProfile()
                        PatientMenuAction.SETTINGS ->
                            fragment.findNavController().toPatientSettings()
                        // Same pattern as the invite: the copy-email collector acts only while
                        // contactUsInProgress is true.
                        PatientMenuAction.CONTACT_US -> {
                            fragment.contactUsInProgress = true
                            fragment.viewModel.onContactUs()
                        }
                        else -> fragment.menuAdapter.submitList(state.menuItems)
                    }
                }
            }
            // The event is cleared after being shown. mapNotNull drops the null state, so each
            // error object reaches emitError once, even when other state fields keep changing.
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.errorEvent }
                    .distinctUntilChanged()
                    .collectLatest { event ->
                        fragment.emitError(event.value)
                        fragment.viewModel.uiStateFlow.update {
                            it.copy(errorEvent = null)
                        }
                    }
            }
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.dismissEvent }
                    .distinctUntilChanged()
                    .collectLatest {
                        // The flag is cleared before navigating, so a repeated dismiss event does
                        // not navigate a second time.
                        if (fragment.searchProfessionalsInProgress) {
                            fragment.searchProfessionalsInProgress = false
                            fragment.findNavController().safeNavigate(ActionFactory.create(0, 1))
                        }
                    }
            }
            // This event is never cleared from state, so a lifecycle restart re-emits the stored
            // value past a fresh distinctUntilChanged. The in-progress check keeps the chooser
            // from reopening in that case.
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.shareTextEvent }
                    .distinctUntilChanged()
                    .collectLatest { event ->
                        if (fragment.inviteWeelhubInProgress) {
                            fragment.inviteWeelhubInProgress = false
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    asString(fragment.requireContext(), event.value)
                                )
                            }
                            // A null title leaves the chooser with its default heading.
                            fragment.requireContext().startActivity(Intent.createChooser(intent, null))
                        }
                    }
            }
            // Each new refresh time asks the subscription view model to reload. A later
            // contentUpdatedAt is handled by the collector further down.
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.refreshedAt }
                    .distinctUntilChanged()
                    .collectLatest {
                        fragment.subscriptionViewModel.reloadContent()
                    }
            }
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.urlEvent }
                    .distinctUntilChanged()
                    .collectLatest { event ->
                        if (fragment.manageSubscriptionInProgress) {
                            fragment.manageSubscriptionInProgress = false
                            // The return URL is built from scheme menuapp, an empty authority and
                            // sync_all=true. appendQueryParameter encodes it and adds it to the
                            // event URI as return_url, and ACTION_VIEW then opens the result.
                            val url = event.value
                                .buildUpon()
                                .appendQueryParameter(
                                    "return_url",
                                    Uri.Builder().scheme("menuapp")
                                        .authority("")
                                        .appendQueryParameter("sync_all", "true")
                                        .build()
                                        .toString()
                                )
                                .build()
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, url))
                        }
                    }
            }
            launch {
                fragment.subscriptionViewModel.uiState
                    .mapNotNull { it.contentUpdatedAt }
                    .distinctUntilChanged()
                    .collectLatest {
                        // The saved value is a Long in saved state, converted with
                        // toLocalDateTime, and it is null if no load time was stored.
                        val lastLoadTimestamp =
                            fragment.viewModel.savedStateHandle.get<Long>(
                                key = "last_load_timestamp"
                            )?.toLocalDateTime()
                        // The menu reloads only when nothing was saved or the saved load time is
                        // strictly earlier. Saved 10:00 against content 10:05 reloads; content
                        // 09:55 or exactly 10:00 does not.
                        if (lastLoadTimestamp == null || lastLoadTimestamp.isBefore(it)) {
                            fragment.viewModel.loadMenu()
                        }
                    }
            }
            launch {
                fragment.viewModel.uiState
                    .mapNotNull { it.copyEmailEvent }
                    .distinctUntilChanged()
                    .collectLatest { event ->
                        if (fragment.contactUsInProgress) {
                            // Clearing the flag first limits the copy to one per contact-us tap,
                            // even when the stored event is emitted again after a restart.
                            fragment.contactUsInProgress = false
                            fragment.copySupportEmail(event.value)
                        }
                    }
            }
        }
    }
}
