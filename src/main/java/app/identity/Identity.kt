package app.identity

/**
 * Both ids default to null; the manager starts from this value.
 */
data class Identity(
    /**
     * The internal id of the current user.
     */
    val userId: String? = null,
    /**
     * The id of the current device.
     */
    val deviceId: String? = null,
)
