package app.data.entity

/**
 * Whose goal a challenge goal row is; the id is stored as its target challenge owner type id.
 */
enum class ChallengeOwnerType(val id: Int) {
    INDIVIDUAL(0),
    COMMUNITY(1)
}
