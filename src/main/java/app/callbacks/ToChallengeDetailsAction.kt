/*
 * A navigation action from the challenges screen to challenge details. Its arguments getter builds
 * a new Bundle on every read, holding the id, the name and the challenge type under fixed string
 * keys.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import java.io.Serializable

data class ToChallengeDetailsAction(val challengeId: Long, val challengeName: String, val challengeType: CommunityChallengeType) : NavDirections {
    override val actionId: Int = R.id.action_patientMivemexCare_challenges_to_challengeDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("challenge_id", this.challengeId)
            result.putString("challenge_name", this.challengeName)
            // Parcelable is checked first and wins if both interfaces apply. A Kotlin enum that is
            // not Parcelable is still Serializable through java.lang.Enum, so it takes the second
            // branch.
            if (Parcelable::class.java.isAssignableFrom(CommunityChallengeType::class.java)) {
                result.putParcelable("challenge_type", this.challengeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommunityChallengeType::class.java)) {
                result.putSerializable("challenge_type", this.challengeType as Serializable)
            } else {
                // This is reached only when the type implements neither interface, and it throws
                // when arguments is read, not when the action is built.
                throw UnsupportedOperationException(CommunityChallengeType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionPatientMivemexCareChallengesToChallengeDetails(challengeId=$challengeId, challengeName=$challengeName, challengeType=$challengeType)"
}
