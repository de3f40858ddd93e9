/*
 * Models challenge list rows as a closed set: result rows for individual participants, a stateless
 * placeholder, and headers tagged with an optional goal type.
 */
package app.challenge

import avatar.AvatarImage

sealed interface ChallengeListItem {

    data class ResultItem(
        val id: Long,
        val name: String,
        val avatar: AvatarImage,
        val individualProgress: Int,
        val individualGoal: Int?,
        val currentPatient: Boolean,
        val goalType: GoalType?,
    ) : ChallengeListItem

    object PlaceholderItem : ChallengeListItem

    data class HeaderItem(val goalType: GoalType?) : ChallengeListItem
}
