package co.torravel.mivemex.recommendation.ui

import analytics.events.VisitScreenRecommendationsEvent
import analytics.events2.EventOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.HydrationScreenHolder
import app.garbenor.GoalAdapter
import app.recommendation.RecommendationsFragmentArgs
import app.recommendation.RecommendationsFragmentBase
import co.torravel.mivemex.R
import com.google.android.material.badge.BadgeDrawable
import decoration.DividerItemDecoration
import extensions.resolveColor
import kotlinx.coroutines.launch
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel
import ui.forbiddenfoods.ForbiddenFoodsAdapter

class RecommendationsFragment : RecommendationsFragmentBase() {

    private val viewModel: RecommendationsViewModel by viewModels()

    private val navArgs: RecommendationsFragmentArgs by navArgs()

    private var binding: HydrationScreenHolder? = null
    private lateinit var nextGoalsAdapter: GoalAdapter
    private lateinit var forbiddenFoodsAdapter: ForbiddenFoodsAdapter

    /**
     * Set once per fragment instance and kept when the view is recreated; setMenuItemVisible does
     * nothing until it is true.
     */
    private var menuInitialized = false
    private var badgeDrawable: BadgeDrawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HydrationScreenHolder.inflate(inflater, container, false)
        return binding?.root!!
    }

    /**
     * Adapters are detached and binding nulled so nothing holds the destroyed view; any binding!!
     * after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.topNav.topBar.menu.clear()
        binding!!.imageView.adapter = null
        binding!!.listContainer.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A root screen uses the toolbar's own menu and logo; otherwise the toolbar becomes the
        // activity's action bar, titled from the nav args.
        if (navArgs.isRoot) {
            if (!menuInitialized) {
                menuInitialized = true
                binding!!.topNav.topBar.run {
                    logo = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo_simple)
                    m(R.menu.menu_top_bar)
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.menu_notifications -> true
                            else -> false
                        }
                    }
                }
                // The notifications item starts hidden until a caller shows it.
                setMenuItemVisible(false)
            }
        } else {
            (activity as AppCompatActivity).run {
                setSupportActionBar(binding!!.topNav.topBar)
                binding!!.topNav.topBar.logo = null
                this.supportActionBar?.n(true)
                title = navArgs.subtitle
            }
        }

        binding!!.refreshLayout.run {
            setColorSchemeColors(resolveColor(R.attr.colorAccent))
        }

        nextGoalsAdapter = GoalAdapter().apply {
            binding!!.imageView.run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_divider)
                drawable?.let { DividerItemDecoration(it) }?.let(::i)
                adapter = this@apply
            }
        }
        forbiddenFoodsAdapter = ForbiddenFoodsAdapter().apply {
            binding!!.listContainer.run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_divider)
                drawable?.let { DividerItemDecoration(it) }?.let(::i)
                adapter = this@apply
            }
        }

        binding!!.run {
            detailCard.run detailCard@{
                setLinkTextColor(this@detailCard.resolveColor(R.attr.colorOnPrimaryContainer))
            }
        }
        // Collection is tied to the view lifecycle, so it stops in onDestroyView; each flow gets
        // its own child coroutine because collect suspends indefinitely.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.nextGoalsFlow.collect {
                    nextGoalsAdapter.submitList(it.getData()?.toList())
                }
            }
            launch {
                viewModel.forbiddenFoodsFlow.collect {
                    forbiddenFoodsAdapter.submitList(it.getData()?.results)
                }
            }
        }
        // Runs on every resume of the view, not only the first.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                analytics.track(VisitScreenRecommendationsEvent, options = EventOptions(3))
                // Example: the indicator appears 5000 ms after resume, stays 4000 ms, and clears
                // at about 9 s.
                mainHandler.postDelayed(refreshRunnable, 5000)
                viewModel.run {
                    loadAllRecommendations()
                }
            }

            // Both callbacks are dropped so neither fires while paused or after the view is gone.
            override fun onPause(owner: LifecycleOwner) {
                mainHandler.removeCallbacks(refreshRunnable)
                mainHandler.removeCallbacks(hideRunnable)
            }
        })
    }

    private val refreshRunnable = Runnable {
        // binding may already be null when this runs, so it is accessed with ?.
        binding?.run e@{
            refreshLayout.isRefreshing = true
        }
        mainHandler.postDelayed(hideRunnable, 1000 * 4)
    }

    private val hideRunnable = Runnable {
        binding?.run e@{
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Safe to call before the menu exists; it is then a no-op.
     */
    fun setMenuItemVisible(visible: Boolean) {
        if (!menuInitialized) return
        binding!!.topNav.topBar.menu.findItem(R.id.menu_notifications)?.isVisible = visible
    }
}
