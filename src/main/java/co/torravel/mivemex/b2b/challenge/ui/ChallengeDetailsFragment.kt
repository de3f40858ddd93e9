/*
 * Shows the ranking for one challenge. The view binding exists from onCreateView to onDestroyView.
 * In between, onViewCreated wires the toolbar, pull-to-refresh and list adapter, then starts
 * loading the challenge whose id and name come from the navigation arguments. Observation of the
 * view model runs in the view's lifecycle scope, and a lifecycle observer that receives this
 * fragment is added to the view lifecycle, so both are tied to the view rather than to the
 * fragment.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.ChallengeDetailsFragmentArgs
import app.callbacks.ChallengeDetailsLifecycleObserver
import app.challenge.ui.ChallengeListAdapter
import app.challenge.viewmodel.ChallengeRankingViewModel
import app.challenge.viewmodel.loadChallenge
import app.databinding.FragmentChallengeRankingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.resolveColor
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChallengeDetailsFragment : Hilt_ChallengeDetailsFragment() {

    internal val viewModel by viewModels<ChallengeRankingViewModel>()
    internal val navArgs: ChallengeDetailsFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view hierarchy is not
     * held while the fragment itself lives on.
     */
    internal var binding: FragmentChallengeRankingBinding? = null
    /**
     * Created once per fragment instance, so a recreated view attaches this same adapter again.
     */
    internal val adapter = ChallengeListAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The ranking's load errors, shown as the app shows errors. */
    internal fun showError(throwable: Throwable) = emitError(throwable)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentChallengeRankingBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having assigned binding before this callback runs.
        val binding = binding!!

        binding.topNav.setupWithNavController(findNavController())
        binding.topNav.title = navArgs.challengeName

        with(binding.content) {
            setColorSchemeColors(resolveColor(2130968897))
            // Pull-to-refresh hands off to refreshData on the view model. The initial load below
            // goes through loadChallenge instead.
            setOnRefreshListener { viewModel.refreshData() }
        }

        with(binding.container) {
            adapter = this@ChallengeDetailsFragment.adapter
        }

        // Loading starts before the observing coroutine is launched.
        viewModel.loadChallenge(navArgs.challengeId)

        // This coroutine is cancelled when the view is destroyed, which ends observation together
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeViewModelScope(this@ChallengeDetailsFragment)
        }

        viewLifecycleOwner.lifecycle.apply {
            addObserver(ChallengeDetailsLifecycleObserver(this@ChallengeDetailsFragment))
        }
    }
}
