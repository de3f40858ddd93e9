/*
 * Holds a participant's id, name, avatar URL, optional gender and optional fallback-avatar flag.
 */
package app.data.entity

data class ParticipantEntity(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val gender: Int?,
    val hasFallbackAvatar: Boolean?
)
