/*
 * Starts every collector for the challenges screen as its own coroutine inside a scope that the
 * caller supplies, and gives each one the same fragment. observe() is the only entry point, and
 * each private extension wraps a single collector in launch. The Job that launch returns is
 * discarded, so these coroutines stop only when the supplied scope is cancelled. Each launch
 * returns without waiting for its collector, so the collectors run side by side and a long-running
 * one does not hold up those listed after it.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one collector coroutine per view model stream observed by the fragment.
class ChallengesViewModelObserver(private val fragment: ChallengesFragment) {
    /**
     * Call this once per scope, because a second call on a live scope starts another copy of every
     * collector.
     */
    fun observe(coroutineScope: CoroutineScope) {
        // Despite the helper's name, this runs the fragment's conversation-menu observer.
        coroutineScope.launchObserveLoadStateCoroutine(fragment)
        coroutineScope.launchMenuVisibilityCollector(fragment)
        coroutineScope.launchShareButtonObserver(fragment)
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
        coroutineScope.launchChallengeOnboardingCollector(fragment)
        coroutineScope.launchSyvaZaEventCollector(fragment)
        coroutineScope.launchChallengeShareCollector(fragment)
        coroutineScope.launchEventChallengeCollector(fragment)
        coroutineScope.launchSkipTicketDialogCollector(fragment)
        coroutineScope.launchTicketButtonNavigationCollector(fragment)
    }
}

// One coroutine per collector, in the scope that observe() is given.
private fun CoroutineScope.launchObserveLoadStateCoroutine(fragment: ChallengesFragment) = launch { fragment.observeConversationMenu() }
/**
 * Nothing is called on the result here, unlike the .observe() lines, so the work done is whatever
 * the MenuVisibilityCollector(fragment) call itself performs inside this coroutine.
 */
private fun CoroutineScope.launchMenuVisibilityCollector(fragment: ChallengesFragment) = launch { MenuVisibilityCollector(fragment) }
private fun CoroutineScope.launchShareButtonObserver(fragment: ChallengesFragment) = launch { ShareButtonObserver(fragment).observe() }
private fun CoroutineScope.launchChallengeVisibilityObserver(fragment: ChallengesFragment) = launch { ChallengeVisibilityObserver(fragment).observe() }
private fun CoroutineScope.launchChallengeSummaryLauncher(fragment: ChallengesFragment) = launch { ChallengeSummaryLauncher(fragment).observe() }
private fun CoroutineScope.launchSummaryCollector(fragment: ChallengesFragment) = launch { SummaryCollector(fragment).observe() }
private fun CoroutineScope.launchRefreshCollector(fragment: ChallengesFragment) = launch { RefreshCollector(fragment).observe() }
private fun CoroutineScope.launchNavigationCollector(fragment: ChallengesFragment) = launch { NavigationCollector(fragment).observe() }
private fun CoroutineScope.launchReloadCollector(fragment: ChallengesFragment) = launch { ReloadCollector(fragment).observe() }
/**
 * The fragment's own suspend functions run directly in the launched coroutine, with no wrapper
 * object.
 */
private fun CoroutineScope.launchObserveErrorCoroutine(fragment: ChallengesFragment) = launch { fragment.observeErrors() }
private fun CoroutineScope.launchObserveUpdatedAtCoroutine(fragment: ChallengesFragment) = launch { fragment.observeUpdatedAt() }
private fun CoroutineScope.launchTicketObserver(fragment: ChallengesFragment) = launch { TicketObserver(fragment).observe() }
/**
 * These three wrappers use different method names (collectState, observeMessages,
 * observeNavigation) where the others use observe().
 */
private fun CoroutineScope.launchChallengeStateCollector(fragment: ChallengesFragment) = launch { ChallengeStateCollector(fragment).collectState() }
private fun CoroutineScope.launchMessageObserverJob(fragment: ChallengesFragment) = launch { MessageObserverJob(fragment).observeMessages() }
private fun CoroutineScope.launchNavigationObserverJob(fragment: ChallengesFragment) = launch { NavigationObserverJob(fragment).observeNavigation() }
/**
 * The new coroutine's own scope is handed to the collector, so anything the collector launches
 * there becomes a child of this job and is cancelled with it.
 */
private fun CoroutineScope.launchChallengeOnboardingCollector(fragment: ChallengesFragment) = launch { ChallengeOnboardingCollector(fragment)(this) }
private fun CoroutineScope.launchSyvaZaEventCollector(fragment: ChallengesFragment) = launch { SyvaZaEventCollector(fragment)(this) }
private fun CoroutineScope.launchChallengeShareCollector(fragment: ChallengesFragment) = launch { ChallengeShareCollector(fragment)(this) }
/**
 * As on the menu-visibility line, only the call itself runs here, and no method is called on what
 * it returns.
 */
private fun CoroutineScope.launchEventChallengeCollector(fragment: ChallengesFragment) = launch { EventChallengeCollector(fragment) }
private fun CoroutineScope.launchSkipTicketDialogCollector(fragment: ChallengesFragment) = launch { SkipTicketDialogCollector(fragment) }
private fun CoroutineScope.launchTicketButtonNavigationCollector(fragment: ChallengesFragment) = launch { TicketButtonNavigationCollector(fragment) }
