/*
 * A singleton click event for Google sign-in, with no payload; its extra properties getter returns
 * an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

object ClickSignInWithGoogle : NamedEvent(name = "click_sign_in_with_google"), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> get() = emptySet()
}
