/*
 * One participant's identity, avatar data, own progress and position.
 */
package challenge

data class Participant(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val individualProgress: Int,
    val gender: Int,
    val hasFallbackAvatar: Boolean,
    val position: Int
)
