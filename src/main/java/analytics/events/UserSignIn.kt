/*
 * A data class event sent under the name login that records how the user signed in as two extra
 * properties, the method's key and its code.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NotificationEvent
import auth.SignInMethod

data class UserSignIn(val signInMethod: SignInMethod) : NotificationEvent("login"), ExtraPropertiesProvider {
    /**
     * The getter builds a fresh set on every read, so the reported values follow signInMethod.
     */
    override val extraProperties: Set<EventProperty<Any>>
        get() {
            return setOf(
                EventProperty("method", signInMethod.key),
                EventProperty("method_id", signInMethod.code)
            )
        }
}
