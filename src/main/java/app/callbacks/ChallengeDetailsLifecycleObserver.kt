package app.callbacks

import analytics.events.VisitChallengesParticipants
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment

/**
 * Tracks a visit to the challenge participants whenever the challenge details screen resumes.
 */
class ChallengeDetailsLifecycleObserver(
    private val fragment: ChallengeDetailsFragment
) : DefaultLifecycleObserver {
    /**
     * This runs on every resume, so coming back to this screen from another one records another
     * visit, not just the first opening.
     */
    override fun onResume(owner: LifecycleOwner) {
        fragment.analytics.track(VisitChallengesParticipants(fragment.navArgs.challengeId, fragment.navArgs.challengeType))
    }

    override fun onPause(owner: LifecycleOwner) {
        // Do nothing by default.
    }

    override fun onStop(owner: LifecycleOwner) {
        // Do nothing by default.
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Do nothing by default.
    }
}
