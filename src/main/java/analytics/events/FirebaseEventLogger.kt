/*
 * Turns an event name and its EventProperties into a Firebase Analytics Bundle and logs it.
 * Category is always written, while label, value and source are written only when non-null, so a
 * missing field leaves no key in the Bundle.
 */
package analytics.events

import android.os.Bundle
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.EventValue
import co.torravel.mivemex.analytics.data.NumberEventValue
import co.torravel.mivemex.analytics.data.StringEventValue
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger(private val firebaseAnalytics: FirebaseAnalytics) : EventLogger {

	override fun <T : EventValue> logEvent(eventName: String, properties: EventProperties<out T>) {
		val bundle = Bundle()
		bundle.putString("category", properties.category)
		properties.label?.let { bundle.putString("label", it) }
		properties.value?.let {
			when (it) {
				is NumberEventValue -> {
					// The value key is stored with the Bundle setter that matches the runtime
					// number class. For example, a Long 5 goes through putLong and a Double 2.5
					// through putDouble.
					when (val number = it.value) {
						is Int -> bundle.putInt("value", number)
						is Long -> bundle.putLong("value", number)
						is Float -> bundle.putFloat("value", number)
						is Double -> bundle.putDouble("value", number)
						is Byte -> bundle.putByte("value", number)
					}
				}

				is StringEventValue -> {
					bundle.putString("value", it.value)
				}
			}
		}
		properties.source?.let { bundle.putString("source", it) }
		firebaseAnalytics.logEvent(eventName, bundle)
	}
}
