/*
 * Binds the challenge onboarding fragment's view-model flow to its views while the view lifecycle
 * is at least STARTED. Three coroutines collect the same onboardingFlow: one renders pages, title,
 * description and buttons, one navigates up on a finish event, and one advances the pager on a
 * next event. The fragment's flags finishOnboardingInProgress and goToNextStepInProgress gate the
 * two event handlers. observe must be called from a coroutine and suspends until the view
 * lifecycle is destroyed.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import android.view.View
import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment
import flows.CollectFlowExtensions
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import navigation.ComposeNodeUtils
import text.spans.SpanUtils

class ObserveViewModelLambda(private val fragment: ChallengeOnboardingFragment) {

    /**
     * Observes changes in the view model state and updates the UI accordingly.
     *
     * This method sets up observers for the following:
     * 1. The onboarding state, including the current page details.
     * 2. The onboarding finish event, handling the fragment's navigation when the flow is completed.
     * 3. The onboarding next event, handling the transition to the next step in the onboarding process.
     */
    suspend fun observe() =
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // relaunches them on return, so every state is rendered again after a restart.
            launch {
                val provider = fragment.getViewModel()
                CollectFlowExtensions.collect(provider.onboardingFlow) { state ->
                    val adapter = fragment.adapterLazy.value
                    // The null commit callback means nothing runs once the diff is applied.
                    adapter.differ.submitList(state.pages, null)
                    val provider1 = fragment.binding!!

                    // The fade-out and fade-in run together and touch only the pager and the
                    // indicator.
                    val transition = TransitionSet()
                        .setOrdering(TransitionSet.ORDERING_TOGETHER)
                        .addTarget(provider1.viewPager)
                        .addTarget(provider1.indicator)
                        .addTransition(Fade(Fade.OUT))
                        .addTransition(Fade(Fade.IN))
                    // Starting values are captured here, so changes to the targets made before the
                    // next draw animate with the fades.
                    TransitionManager.beginDelayedTransition(provider1.rootLayout, transition)

                    // currentIndex must lie within pages, or this indexing throws.
                    val page = state.pages[state.currentIndex]
                    provider1.title.setText(page.titleRes)

                    val description1 = page.descriptionRes
                    // getText keeps the resource's styled text, which is then passed with the view
                    // to SpanUtils.applyStyles.
                    provider1.description.setText(
                        SpanUtils.applyStyles(
                            provider1.description,
                            fragment.getText(description1)
                        )
                    )
                    val buttonNext = provider1.fragmentChallengesOnboardingButtonNext
                    val isLast = state.isLast
                    // Exactly one button shows: with isLast false, Next is visible and Finish is
                    // gone, and the reverse on the last page.
                    buttonNext.visibility = when (isLast) {
                        false -> View.VISIBLE
                        else -> View.GONE
                    }
                    val buttonFinish = provider1.fragmentChallengesOnboardingButtonFinish
                    buttonFinish.visibility = when (isLast) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }

            launch {
                val flow = fragment.getViewModel().onboardingFlow
                    .mapNotNull { it.finishEvent }
                CollectFlowExtensions.collect(flow) {
                    when (fragment.finishOnboardingInProgress) {
                        true -> {
                            // The flag is cleared before navigating, so a later finish event does
                            // not navigate up again unless the flag is set anew.
                            fragment.finishOnboardingInProgress = false
                            ComposeNodeUtils.findNavController(fragment).navigateUp()
                        }

                        else -> {}
                    }

                }
            }

            launch {
                val flow = fragment.getViewModel().onboardingFlow
                    .mapNotNull { it.nextEvent }
                CollectFlowExtensions.collect(flow) {
                    when (fragment.goToNextStepInProgress) {
                        true -> {
                            val viewPager = fragment.binding!!.viewPager
                            // Smoothly scrolls one page forward, e.g. from item 1 to item 2.
                            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        }

                        false -> {}
                    }
                }
            }
        }

}
