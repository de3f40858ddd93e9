package app.challenge

/**
 * Whether the patient has joined a community challenge, or the join request is under way.
 */
enum class JoinStatus {
    NOT_JOINED,
    JOINING,
    JOINED;

    /** The join button shows (enabled or processing) until the patient has joined. */
    val joinable: Boolean get() = this != JOINED
}
