/*
 * Shows the recommendations screen: it inflates the binding, fills two lists that use divider
 * decorations, and starts collecting the view model for as long as the view exists. The top bar is
 * set up in one of two ways, chosen by the nav argument. On the root screen it shows a logo and a
 * menu. Otherwise it becomes the activity's action bar with an up arrow. Each resume tracks a
 * visit and reloads all recommendations. It also posts a delayed runnable that turns the refresh
 * spinner on and then off, and pause drops those posts. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! assumes it runs in that window.
 */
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
import app.recommendation.observeViewModel
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import co.torravel.mivemex.R
import com.google.android.material.badge.BadgeDrawable
import decoration.DividerItemDecoration
import app.extensions.resolveColor
import kotlinx.coroutines.launch
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel
import ui.forbiddenfoods.ForbiddenFoodsAdapter

class RecommendationsFragment : RecommendationsFragmentBase() {

    internal val viewModel: RecommendationsViewModel by viewModels()

    internal val navArgs: RecommendationsFragmentArgs by navArgs()

    /**
     * Non-null only while the view exists; the runnables read it with a safe call, so a post that
     * fires after onDestroyView does nothing.
     */
    internal var binding: HydrationScreenHolder? = null
    /**
     * Assigned fresh in each onViewCreated, so reading it before the first view is created throws.
     */
    internal lateinit var nextGoalsAdapter: GoalAdapter
    internal lateinit var forbiddenFoodsAdapter: ForbiddenFoodsAdapter

    /**
     * Set when the menu is inflated and cleared with the view in onDestroyView; setMenuItemVisible does
     * nothing until it is true.
     */
    private var menuInitialized = false
    internal var badgeDrawable: BadgeDrawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HydrationScreenHolder.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The menu and its flag are reset together so the next onViewCreated, on a new view,
        // inflates the menu again instead of skipping it.
        binding!!.topNav.topBar.menu.clear()
        menuInitialized = false
        (binding!!.imageView as RecyclerView).adapter = null
        (binding!!.listContainer as RecyclerView).adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Root screen: the top bar keeps its own logo and menu; otherwise it is handed to the
        // activity as the support action bar, with the subtitle as the title.
        if (navArgs.isRoot) {
            if (!menuInitialized) {
                menuInitialized = true
                binding!!.topNav.topBar.run {
                    logo = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logotype)
                    inflateMenu(R.menu.top_bar2)
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            // The chat click is reported as handled but triggers nothing further
                            // here.
                            R.id.chat -> true
                            else -> false
                        }
                    }
                }
                // The chat item starts hidden; this call only works because the flag was set just
                // above.
                setMenuItemVisible(false)
            }
        } else {
            (activity as AppCompatActivity).run {
                setSupportActionBar(binding!!.topNav.topBar)
                binding!!.topNav.topBar.logo = null
                this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                title = navArgs.subtitle
            }
        }

        binding!!.refreshLayout.run {
            setColorSchemeColors(resolveColor(androidx.appcompat.R.attr.colorAccent))
        }

        // Both lists use the same divider drawable; if it cannot be loaded, that list is shown
        // without a decoration.
        nextGoalsAdapter = GoalAdapter().apply {
            (binding!!.imageView as RecyclerView).run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)
                drawable?.let { DividerItemDecoration(it) }?.let(::addItemDecoration)
                adapter = this@apply
            }
        }
        forbiddenFoodsAdapter = ForbiddenFoodsAdapter().apply {
            (binding!!.listContainer as RecyclerView).run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)
                drawable?.let { DividerItemDecoration(it) }?.let(::addItemDecoration)
                adapter = this@apply
            }
        }

        binding!!.run {
            (detailCard as TextView).run detailCard@{
                setLinkTextColor(this@detailCard.resolveColor(com.google.android.material.R.attr.colorOnPrimaryContainer))
            }
        }
        // Collection is tied to the view lifecycle, so it stops in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            observeViewModel()
        }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                analytics.track(VisitScreenRecommendationsEvent, options = EventOptions(backendTrackingEnabled = false))
                // Example: resume at t=0 shows the spinner at 5 s and hides it at 9 s, while
                // loadAllRecommendations starts at once without waiting for it.
                mainHandler.postDelayed(refreshRunnable, 5000)
                viewModel.run {
                    loadAllRecommendations()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                // Both pending posts are removed, so neither runnable fires while the screen is
                // paused.
                mainHandler.removeCallbacks(refreshRunnable)
                mainHandler.removeCallbacks(hideRunnable)
            }
        })
    }

    internal val refreshRunnable = Runnable {
        binding?.run e@{
            refreshLayout.isRefreshing = true
        }
        // 1000 * 4 = 4000 ms, so the spinner stays on for four seconds after it appears.
        mainHandler.postDelayed(hideRunnable, 1000 * 4)
    }

    internal val hideRunnable = Runnable {
        binding?.run e@{
            refreshLayout.isRefreshing = false
        }
    }

    fun setMenuItemVisible(visible: Boolean) {
        if (!menuInitialized) return
        // If the menu has no chat item, findItem gives null and nothing changes.
        binding!!.topNav.topBar.menu.findItem(R.id.chat)?.isVisible = visible
    }

    /** A failed load is shown as the screen's error. */
    internal fun handleError(throwable: Throwable) {
        emitError(throwable)
    }

    /** The all-goals sheet is closed: the refresh that showing it dropped is posted again, as on resume. */
    internal fun dialogDismissed() {
        // Uses the same 5000 ms delay as onResume, but unlike onResume it does not reload the
        // recommendations.
        mainHandler.postDelayed(refreshRunnable, 5000)
    }
}
