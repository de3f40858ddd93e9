/*
 * Shows the challenge onboarding as a dialog whose pager steps through pages held in the view
 * model's onboarding state. onViewCreated wires up the pager, slider and buttons, then collects
 * that state. Each emission resubmits the steps, moves the pager to the current index and shows
 * the finish button in place of the next button on the last step. Swipes report back through
 * onPageSelected, and the next button asks the view model for the following step. Finishing sets
 * an event in the state; the collector then dismisses, and onDismiss logs the close and posts a
 * fragment result.
 */
package co.torravel.mivemex.b2b.challenge.ui

import app.challenge.ui.ChallengePagerAdapter
import analytics.events.VisitScreenChallengesOnboarding
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.torravel.mivemex.R
import databinding.OnboardingBinding
import ui.event.UiEvent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengeOnboardingViewModel

@AndroidEntryPoint
class ChallengeOnboardingFragment : Hilt_ChallengeOnboardingFragment() {

  val viewModel: ChallengeOnboardingViewModel by viewModels()
  private var binding: OnboardingBinding? = null
  /**
   * Held on the fragment rather than the view, so the same adapter is reattached when the view is
   * recreated; NONE skips synchronization.
   */
  private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
    ChallengePagerAdapter(childFragmentManager, lifecycle)
  }

  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      // Any selected page clears the pending next-step flag, whether the page came from a swipe or
      // from a state update.
      goToNextStepInProgress = false
      viewModel.onStepSelected(position)
    }
  }

  private var goToNextStepInProgress = false
  private var finishOnboardingInProgress = false

  override fun getTheme(): Int {
    return R.style.MivemexAlertDialogThemeFragmentKeyboard
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.onboarding, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    with(binding!!) {
      // The callback and adapter are detached before the binding is dropped, because the adapter
      // lives on in adapterLazy and would otherwise stay tied to the destroyed pager.
      pager.unregisterOnPageChangeCallback(pageChangeCallback)
      pager.adapter = null
    }
    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    viewModel.logCloseOnboarding(LocalDateTime.now())
    // The result carries true however the dialog closes: by the close item, by the finish button
    // or otherwise.
    setFragmentResult("onboarding_result_key", bundleOf("onboarding_result_key" to true))
    super.onDismiss(dialog)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(IS_GO_TO_NEXT_STEP_IN_PROGRESS_TAG, goToNextStepInProgress)
    outState.putBoolean(IS_FINISH_ONBOARDING_BUTTON_IN_PROGRESS_TAG, finishOnboardingInProgress)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = OnboardingBinding.bind(requireView())
    viewModel.trackOnboardingDisplayed()
    // Restores the flags written in onSaveInstanceState; on a first creation there is no bundle,
    // so both start false.
    goToNextStepInProgress = savedInstanceState?.getBoolean(
      IS_GO_TO_NEXT_STEP_IN_PROGRESS_TAG,
      false
    ) ?: false

    finishOnboardingInProgress = savedInstanceState?.getBoolean(
      IS_FINISH_ONBOARDING_BUTTON_IN_PROGRESS_TAG,
      false
    ) ?: false

    // Every menu item is reported as handled, but only close dismisses.
    binding!!.title.setOnMenuItemClickListener {
      if (it.itemId == R.id.close) {
        dismiss()
        true
      } else {
        true
      }
    }

    with(binding!!.pager) {
      (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      adapter = adapterLazy.value
      // The slider is attached after the adapter is set, so refresh sees the pages.
      binding!!.slider.apply {
        attachTo(this@with)
        refresh()
      }
      registerOnPageChangeCallback(pageChangeCallback)
    }

    with(binding!!) {
      firstButton.setOnClickListener {
        with(viewModel) {
          goToNextStepInProgress = true
          // Requests the index after the current one; from step 1 it asks for 2, and the pager
          // moves once the state emits the new index.
          goToStep(getCurrentStep() + 1)
        }
      }
      secondButton.setOnClickListener {
        finishOnboarding()
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.onboardingState.collect { state ->
        val binding = binding ?: return@collect
        // A set event ends the onboarding, so the rest of this state is not rendered.
        if (state.event != null) {
          dismiss()
          return@collect
        }
        // The pager shows the state's pages
        adapterLazy.value.differ.submitList(state.steps)
        // Keeps the pager on the step held by the view model
        if (binding.pager.currentItem != state.currentStepIndex) {
          binding.pager.currentItem = state.currentStepIndex
        }
        // Only the last step shows the finish button: with 3 steps, index 2 shows it, while
        // indexes 0 and 1 show next.
        if (state.currentStepIndex == state.steps.size - 1) {
          binding.firstButton.isVisible = false
          binding.secondButton.isVisible = true
        } else {
          binding.firstButton.isVisible = true
          binding.secondButton.isVisible = false
        }
      }
    }

    viewLifecycleOwner.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
          // Tracked on every resume of the view, so returning to the dialog counts as another
          // visit.
          viewModel.mivemexAnalytics.trackWithDefaults(VisitScreenChallengesOnboarding.instance)
        }
      }
    )
  }

  fun finishOnboarding() {
    finishOnboardingInProgress = true
    // Setting the event is what closes the dialog, since the collector in onViewCreated calls
    // dismiss once it sees a non-null event.
    viewModel.onboardingState.update {
      it.copy(event = UiEvent.empty())
    }
  }

  companion object {
    private const val IS_GO_TO_NEXT_STEP_IN_PROGRESS_TAG = "go_to_next_step_in_progress"
    private const val IS_FINISH_ONBOARDING_BUTTON_IN_PROGRESS_TAG =
      "finish_onboarding_in_progress"
  }
}
