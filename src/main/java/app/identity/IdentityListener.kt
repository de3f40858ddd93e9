package app.identity

/**
 * Listener for the [Identity]; implementers should either implement [onIdentityChanged] or
 * the other callback methods.
 */
interface IdentityListener {
    /**
     * Called whenever the [Identity] has changed.
     */
    fun onIdentityChanged(identity: Identity, updateType: DefaultMessageHandler) = Unit

    /**
     * Called whenever the value of [Identity.userId] changes.
     */
    fun onUserIdChanged(userId: String?) = Unit

    /**
     * Called whenever the value of [Identity.deviceId] changes.
     */
    fun onDeviceIdChanged(deviceId: String?) = Unit
}
