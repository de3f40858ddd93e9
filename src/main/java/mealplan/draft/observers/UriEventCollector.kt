/*
 * Opens the subscription management page through ExternalLinks when the display state carries a
 * new subscription URI, but only if the fragment has flagged a manage-subscription request in
 * progress. The page URI gets a return_url pointing back into the app.
 */
package mealplan.draft.observers

import android.net.Uri
import app.android.ExternalLinks
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Observes the UriEvent from the MealPlanViewModel's DisplayState.
 *
 * @param fragment The fragment instance.
 */
class UriEventCollector(private val fragment: DraftMealPlanFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mealPlanViewModel.displayState
            .mapNotNull { it.openSubscriptionPage }
            .distinctUntilChanged()
            .collectLatest { event ->
                if (!fragment.manageSubscriptionInProgress) return@collectLatest
                // Clearing the flag before opening means the page opens at most once per request.
                fragment.manageSubscriptionInProgress = false
                val returnUri = Uri.Builder()
                    .scheme("mivemex")
                    .authority("")
                    .appendQueryParameter("sync_all", "true")
                    .build()
                    .toString()
                // buildUpon keeps the page URI's existing query and adds return_url after it.
                val uri = event.value.buildUpon()
                    .appendQueryParameter("return_url", returnUri)
                    .build()
                ExternalLinks.open(fragment.requireContext(), uri)
            }
    }
}
