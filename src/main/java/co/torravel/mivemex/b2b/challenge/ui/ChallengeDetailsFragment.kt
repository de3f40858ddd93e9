package co.torravel.mivemex.b2b.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.BaseFragment
import app.callbacks.ChallengeDetailsFragmentArgs
import app.callbacks.ChallengeDetailsLifecycleObserver
import app.challenge.ui.ChallengeListAdapter
import app.challenge.viewmodel.ChallengeRankingViewModel
import app.databinding.FragmentChallengeRankingBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.resolveColorAttr
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChallengeDetailsFragment : BaseFragment() {

    private val viewModel by viewModels<ChallengeRankingViewModel>()
    private val navArgs: ChallengeDetailsFragmentArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree between
     * those calls.
     */
    private var binding: FragmentChallengeRankingBinding? = null
    val adapter = ChallengeListAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }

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
        // onCreateView has already set it, so it is non-null here.
        val binding = binding!!

        binding.topNav.setupWithNavController(findNavController())
        binding.topNav.setTitle(navArgs.challengeName)

        with(binding.content) {
            setColorSchemeColors(resolveColorAttr(2130968897))
            setOnRefreshListener { viewModel.refreshData() }
        }

        with(binding.container) {
            // The qualified this picks the fragment's adapter, not the view's own adapter property
            // inside the with block.
            adapter = this@ChallengeDetailsFragment.adapter
        }

        viewModel.loadChallenge(navArgs.challengeId)

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeViewModelScope(this@ChallengeDetailsFragment)
        }

        viewLifecycleOwner.lifecycle.apply {
            addObserver(ChallengeDetailsLifecycleObserver(this@ChallengeDetailsFragment))
        }
    }
}
