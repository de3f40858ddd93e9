/*
 * Inflates view_challenge_progress directly into the given parent and binds its community and
 * individual progress views. The two-argument inflate attaches the layout to a non-null parent and
 * returns parent, so every lookup runs on parent and root is parent itself, not the layout's top
 * view. A second call on the same parent adds another copy of the layout, and the lookups then
 * find the first copy's views.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator

/** A challenge's progress (R.layout.view_challenge_progress, inflated into ChallengeProgressView): the community's
 *  bar, medal and counts, and the patient's own ring and counts. */
class ChallengeProgressBinding(
    val root: View,
    val joinedCard: View,
    val communityLogo: ImageView,
    val communityMedal: ImageView,
    val communityMedalText: TextView,
    val communityProgressText: TextView,
    val communityProgressIndicator: LinearProgressIndicator,
    val communityProgressValueText: TextView,
    val communityGoalText: TextView,
    val individualAvatar: ImageView,
    val individualMedal: ImageView,
    val individualProgressChart: CircularProgressIndicator,
    val individualProgressText: TextView,
    val individualGoalText: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ChallengeProgressBinding {
            // The returned view is discarded because, with the layout attached, it would be parent
            // anyway.
            inflater.inflate(R.layout.view_challenge_progress, parent)
            // requireViewById throws IllegalArgumentException when an id is absent, so a parent
            // lacking any of these thirteen ids makes inflate fail here.
            return ChallengeProgressBinding(
                parent, parent.requireViewById(R.id.joinedCard), parent.requireViewById(R.id.communityLogo),
                parent.requireViewById(R.id.communityMedal), parent.requireViewById(R.id.communityMedalText),
                parent.requireViewById(R.id.communityProgressText), parent.requireViewById(R.id.communityProgressIndicator),
                parent.requireViewById(R.id.communityProgressValueText), parent.requireViewById(R.id.communityGoalText),
                parent.requireViewById(R.id.individualAvatar), parent.requireViewById(R.id.individualMedal),
                parent.requireViewById(R.id.individualProgressChart), parent.requireViewById(R.id.individualProgressText),
                parent.requireViewById(R.id.individualGoalText),
            )
        }
    }
}
