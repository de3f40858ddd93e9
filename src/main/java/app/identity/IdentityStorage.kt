/*
 * IdentityManager loads the identity once at construction and then stores each changed id
 * separately.
 */
package app.identity

interface IdentityStorage {

    fun loadIdentity(): Identity

    fun storeDeviceId(deviceId: String?)

    fun storeUserId(userId: String?)
}
