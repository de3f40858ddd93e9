/*
 * Lists the community challenge kinds, and each one carries a string code. @Keep stops code
 * shrinking from removing or renaming them.
 */
package co.torravel.mivemex.b2b.challenge.data.model

import androidx.annotation.Keep

@Keep
enum class CommunityChallengeType(val code: String) {
    RECURRING("recurring_community_challenges"),
    EVENT("event_community_challenges")
}
