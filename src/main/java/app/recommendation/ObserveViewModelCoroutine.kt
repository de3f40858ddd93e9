/*
 * Binds the recommendations fragment to its view model: while the view lifecycle is at least
 * STARTED, five collectors run side by side and are cancelled and relaunched each time the
 * lifecycle leaves and re-enters that state. One collector renders every UI state into the views
 * and applies list diffs to the goal and forbidden-food adapters. The others open the all-goals
 * dialog, pass errors on to handleError, navigate when conversations become visible, and keep the
 * conversation menu item and its badge in step with the state. repeatOnLifecycle only returns once
 * the view lifecycle is destroyed, so the caller must start this function inside its own
 * coroutine.
 */
package app.recommendation

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import ui.badge.attachBadgeDrawable
import app.shared.BaseActivity
import co.torravel.mivemex.Application
import co.torravel.mivemex.recommendation.ui.RecommendationsFragment
import com.google.android.material.badge.BadgeUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import analytics.events.VisitScreenRecommendationsGoalsEvent
import ui.forbiddenfoods.ForbiddenFoodsAdapter.ForbiddenFoodsDiffCallback
import app.goal.GoalDescription
import app.garbenor.GarbeNorAdapter
import app.garbenor.GoalAdapter.GoalDiffCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.text.linkifyAllText
import analytics.events2.EventOptions

suspend fun RecommendationsFragment.observeViewModel() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.uiStateFlow.collectLatest { state ->
                val binding = binding!!
                //updates refresh layout
                binding.refreshLayout.isRefreshing = state.isRefreshing
                // While starting, only the spinner shows and the refresh layout is hidden; once
                // isStarting is false the two swap.
                val isStarting = state.isStarting
                binding.refreshLayout.visibility =
                    if (isStarting) View.GONE else View.VISIBLE
                // The listener is set again for each state so that a pull always calls the latest
                // state's onRefresh; if that is null, a pull does nothing.
                binding.refreshLayout.setOnRefreshListener { state.onRefresh?.invoke() }

                //updates progress spinner
                (binding.progressIndicator as View).visibility =
                    if (isStarting) View.VISIBLE else View.GONE

                //updates items
                val nextGoals = state.nextGoals
                val forbiddenFoods = state.forbiddenFoods
                val otherRecommendations = state.otherRecommendations
                with(binding) {
                    (summaryCard as View).visibility =
                        if (nextGoals.isEmpty() && forbiddenFoods.isEmpty() && otherRecommendations.isNullOrBlank()) View.VISIBLE else View.GONE
                    iconView.visibility =
                        if (nextGoals.isNotEmpty()) View.VISIBLE else View.GONE
                    container.visibility =
                        if (forbiddenFoods.isNotEmpty()) View.VISIBLE else View.GONE
                    barrier.visibility =
                        if (!otherRecommendations.isNullOrBlank()) View.VISIBLE else View.GONE
                    (detailCard as TextView).text = otherRecommendations
                    linkifyAllText(detailCard as TextView)
                    secondImage.setOnClickListener { state.onSeeAllGoals() }
                }

                // The diff must be computed against the adapter's old list before that list is
                // overwritten; clearing it first would diff against an empty list and report every
                // item as inserted.
                val nextGoalsAdapter = nextGoalsAdapter
                val diff =
                    DiffUtil.calculateDiff(GoalDiffCallback(nextGoalsAdapter.goals, nextGoals))
                nextGoalsAdapter.goals.clear()
                nextGoalsAdapter.goals.addAll(nextGoals)
                // Notifications are dispatched after the list is replaced, so the adapter already
                // holds the new items when RecyclerView asks for them.
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(nextGoalsAdapter))

                val forbiddenFoodsAdapter = forbiddenFoodsAdapter
                val forbiddenDiff = DiffUtil.calculateDiff(
                    ForbiddenFoodsDiffCallback(
                        forbiddenFoodsAdapter.forbiddenFoods,
                        forbiddenFoods
                    )
                )
                // Same order as for goals: diff against the old list, replace it, then dispatch.
                forbiddenFoodsAdapter.forbiddenFoods.clear()
                forbiddenFoodsAdapter.forbiddenFoods.addAll(forbiddenFoods)
                forbiddenDiff.dispatchUpdatesTo(AdapterListUpdateCallback(forbiddenFoodsAdapter))
            }
        }

        // Only states with a non-null showAllGoals reach this collector, and collect handles each
        // request in full before taking the next.
        launch {
            viewModel.uiStateFlow
                .mapNotNull { it.showAllGoals }
                .collect { showAllGoals ->
                    viewModel.updateAllGoalsShown()
                    // updateAllGoalsShown has already run at this point, so if the fragment has no
                    // activity the request is consumed and no dialog appears.
                    activity?.let { activity ->
                        DialogPlus.newDialog(activity)
                            .setAdapter(
                                GarbeNorAdapter(
                                    activity as BaseActivity,
                                    ArrayList(showAllGoals.activeGoals.map {
                                        // The host activity, not the fragment's context (Hilt's
                                        // wrapper): this throws unless the host is a BaseActivity.
                                        val goalContext = activity as BaseActivity
                                        // Each goal is wrapped in a GoalDescription whose goal
                                        // gets the session from the application context; the cast
                                        // throws if that context is not Application.
                                        val goalDescription =
                                            GoalDescription(goalContext, it)
                                        goalDescription.goal.links =
                                            (goalContext.applicationContext as Application).session
                                        goalDescription
                                    }),
                                    ArrayList(showAllGoals.finishedGoals.map {
                                        // Finished goals are mapped the same way as active ones.
                                        val goalContext = activity as BaseActivity
                                        val goalDescription =
                                            GoalDescription(goalContext, it)
                                        goalDescription.goal.links =
                                            (goalContext.applicationContext as Application).session
                                        goalDescription
                                    })
                                )
                            )
                            .setContentHolder(ListHolder())
                            .setOnDismissListener { dialog -> dialogDismissed() }
                            .setCancelable(true)
                            .setExpanded(true)
                            .setGravity(Gravity.BOTTOM)
                            .create().show()
                        // Once the dialog is shown, any pending refreshRunnable is cancelled and
                        // hideRunnable is posted to run after 5000 ms.
                        mainHandler.removeCallbacks(refreshRunnable)
                        mainHandler.postDelayed(hideRunnable, 5000)
                        // The visit is tracked with backend tracking turned off.
                        analytics.trackWithDefaults(
                            VisitScreenRecommendationsGoalsEvent,
                            options = EventOptions(backendTrackingEnabled = false)
                        )
                    }
                }
        }

        launch {
            // Null errors are dropped before distinctUntilChanged, so the error sequence A, null,
            // A calls handleError only once.
            viewModel.uiStateFlow.mapNotNull { it.error }
                .distinctUntilChanged()
                .collect(this@observeViewModel::handleError)
        }

        launch {
            viewModel.conversationsVisibleFlow
                .filter { it }
                .collect {
                    viewModel.updateConversationsOpened()
                    findNavController().navigate(2131361862)
                }
        }

        launch {
            // map keeps null values, so a menu that disappears still reaches the collector and
            // hides the item.
            viewModel.uiStateFlow.map { it.conversationMenu }
                .distinctUntilChanged()
                .collectLatest { menu ->
                    if (navArgs.isRoot) {
                        val hasMenu = menu != null
                        setMenuItemVisible(hasMenu)
                        if (hasMenu) {
                            // replaces the previous badge with one showing the new count
                            BadgeUtils.detachBadgeDrawable(badgeDrawable, binding!!.topNav.topBar)
                            val topBar = binding!!.topNav.topBar
                            // menu is known to be non-null here because hasMenu was checked; the
                            // new badge is stored so that the next update can detach it.
                            badgeDrawable = topBar.attachBadgeDrawable(menu!!.unreadConversations)
                        }
                    }
                }
        }
    }
}
