/*
 * Rebuilds the navigation arguments for a challenge-details screen from a Bundle and holds them as
 * three immutable values. fromBundle reads the id, name and type keys in that order and constructs
 * the class only once all three are present and non-null, throwing at the first failure.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import java.io.Serializable

data class ChallengeDetailsFragmentArgs(
  val challengeId: Long,
  val challengeName: String,
  val challengeType: CommunityChallengeType
) : NavArgs {

  companion object {

    /**
     * The suppression covers the deprecated untyped bundle.get used for the challenge type below.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChallengeDetailsFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the custom CommunityChallengeType
      // value.
      bundle.classLoader = ChallengeDetailsFragmentArgs::class.java.classLoader
      val __challengeId : Long
      if (bundle.containsKey("challenge_id")) {
        // getLong cannot yield null, so only presence is checked; a missing key throws instead of
        // silently becoming 0.
        __challengeId = bundle.getLong("challenge_id")
      } else {
        throw IllegalArgumentException(
            "Required argument \"challenge_id\" is missing and does not have an android:defaultValue")
      }
      val __challengeName : String?
      if (bundle.containsKey("challenge_name")) {
        __challengeName = bundle.getString("challenge_name")
        // A key that is present but holds null is rejected just like a missing one.
        if (__challengeName == null) {
          throw IllegalArgumentException(
              "Argument \"challenge_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"challenge_name\" is missing and does not have an android:defaultValue")
      }
      val __challengeType : CommunityChallengeType?
      if (bundle.containsKey("challenge_type")) {
        // This check depends only on the class, not the bundle contents, so it behaves the same on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(CommunityChallengeType::class.java) ||
            Serializable::class.java.isAssignableFrom(CommunityChallengeType::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException.
          __challengeType = bundle.get("challenge_type") as CommunityChallengeType?
        } else {
          throw UnsupportedOperationException(CommunityChallengeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__challengeType == null) {
          throw IllegalArgumentException(
              "Argument \"challenge_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"challenge_type\" is missing and does not have an android:defaultValue")
      }
      return ChallengeDetailsFragmentArgs(__challengeId, __challengeName, __challengeType)
    }
  }
}
