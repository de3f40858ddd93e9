/*
 * Builds a changed copy of an identity's user properties and writes it to an IdentityStore on
 * commit, keeping the user and device ids as given. Changes from applyOperations reach the store
 * only when commit runs afterwards.
 */
package app.analytics

public class UserPropertiesUpdater internal constructor(
    identity: Identity,
    private val store: IdentityStore
) {
    private val userId = identity.userId
    private val deviceId = identity.deviceId
    private var userProperties = identity.userProperties

    public fun commit() {
        store.setIdentity(
            Identity(
                userId = userId,
                deviceId = deviceId,
                userProperties = userProperties
            )
        )
    }

    public fun applyOperations(operations: HashMap<String, Map<String, Any?>>): UserPropertiesUpdater {
        val updatedProperties = userProperties.toMutableMap()
        // Operations run in HashMap iteration order, not insertion order, so whether $clearAll
        // runs before or after $set depends on that order; unknown keys are ignored.
        operations.forEach { operation ->
            when (operation.key) {
                "\$set" -> updatedProperties.putAll(operation.value)

                "\$clearAll" -> updatedProperties.clear()

                "\$unset" -> {
                    // Only the keys of the $unset map are used; its values are ignored.
                    operation.value.forEach { entry ->
                        updatedProperties.remove(entry.key)
                    }
                }
            }
        }
        userProperties = updatedProperties
        return this
    }

}
