package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope

// Starts one collector coroutine per view model stream observed by the fragment.
class ChallengesViewModelObserver(private val fragment: ChallengesFragment) {
    /**
     * Every launcher receives the same scope and fragment, so the scope the caller passes decides
     * how long all of these collectors run.
     */
    fun observe(coroutineScope: CoroutineScope) {
        coroutineScope.launchObserveLoadStateCoroutine(fragment)
        coroutineScope.launchMenuVisibilityCollector(fragment)
        coroutineScope.launchEmptyStateObserver(fragment)
        coroutineScope.launchChallengeVisibilityObserver(fragment)
        coroutineScope.launchChallengeSummaryLauncher(fragment)
        coroutineScope.launchSummaryCollector(fragment)
        coroutineScope.launchRefreshCollector(fragment)
        coroutineScope.launchNavigationCollector(fragment)
        coroutineScope.launchReloadCollector(fragment)
        coroutineScope.launchObserveErrorCoroutine(fragment)
        coroutineScope.launchObserveUpdatedAtCoroutine(fragment)
        coroutineScope.launchTicketObserver(fragment)
        coroutineScope.launchChallengeStateCollector(fragment)
        coroutineScope.launchMessageObserverJob(fragment)
        coroutineScope.launchNavigationObserverJob(fragment)
        coroutineScope.launchChallengeFlowCollector(fragment)
        coroutineScope.launchChallengeIdCollector(fragment)
        coroutineScope.launchChallengeShareCollector(fragment)
        coroutineScope.launchChallengesCollector(fragment)
        coroutineScope.launchStateCollector(fragment)
        coroutineScope.launchDestinationCollector(fragment)
    }
}
