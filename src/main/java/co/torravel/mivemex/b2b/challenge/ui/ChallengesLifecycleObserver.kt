/*
 * Ties the challenges screen's data loading and broadcast listening to the fragment's lifecycle.
 * On create, it asks the view model to refresh challenges, records a dashboard visit with
 * analytics and launches a visited-screen action in the view model's scope. Each time the screen
 * resumes, it builds an intent filter from three challenge action strings and registers the
 * fragment's receiver with it. Each pause hands the same receiver to BroadcastHelper.unregister,
 * so registration and removal come in pairs.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.events.VisitScreenChallengesDashboard
import kotlinx.coroutines.launch
import app.systemevents.BroadcastHelper
import app.systemevents.FilterConsumer
import app.challenge.viewmodel.ChallengesTrackVisitedScreenAction

/**
 * Holds the fragment itself and reaches into its viewModel, analytics and challengesReceiver, so
 * the fragment must expose all three.
 */
class ChallengesLifecycleObserver(private val fragment: ChallengesFragment) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        fragment.viewModel.refreshChallenges()
        fragment.analytics.track(VisitScreenChallengesDashboard.instance)
        val viewModel = fragment.viewModel
        // The action runs in viewModelScope, so it follows the view model's lifetime rather than
        // the fragment's.
        viewModel.viewModelScope.launch {
            ChallengesTrackVisitedScreenAction(viewModel)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val fragmentRequireContext = fragment.requireContext()
        // These strings decide which broadcasts reach challengesReceiver, and a new challenge
        // broadcast is ignored unless its action is listed here.
        val listOfActionsToHandle = listOf(
            "action_total_stars_updated",
            "action_challenge_goal_reached_updated",
            "action_challenges_remote_updated"
        )
        val intentFilter = IntentFilter()

        listOfActionsToHandle.forEach(FilterConsumer(intentFilter, 0))

        // Going through LocalBroadcastManager limits the receiver to broadcasts sent inside this
        // app. It is registered in onResume and unregistered in onPause.
        LocalBroadcastManager
            .getInstance(fragmentRequireContext)
            .registerReceiver(
                fragment.challengesReceiver,
                intentFilter
            )
    }

    /**
     * requireContext throws if the fragment is detached, and the receiver passed here must be the
     * same instance registered in onResume.
     */
    override fun onPause(owner: LifecycleOwner) {
        val fragmentRequireContext = fragment.requireContext()
        BroadcastHelper.unregister(fragmentRequireContext, fragment.challengesReceiver)
    }

    /**
     * No extra cleanup is done at stop or destroy, because the receiver is already released in
     * onPause.
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
