/*
 * Round-trips notification analytics data through Android intents and parcels under Robolectric.
 * Each test writes extras with the intent helpers, builds the click event from that intent, and
 * checks the event's type, name, sent time and properties. When a required extra is missing, the
 * event constructors must throw IllegalArgumentException. The last test writes an
 * EventPropertiesWithoutValue into a Parcel and reads it back through the EventProperties class
 * loader.
 */
package analytics.events2

import analytics.events2.NotificationEvent.ClickedAppointmentReminderNotificationAction
import analytics.events2.NotificationEvent.ClickedNotification
import analytics.events2.NotificationEvent.ClickedNotificationAction
import android.content.Intent
import android.os.Parcel
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class NotificationIntentsTest {

    @Test
    fun clickExtrasPutOnANotificationIntentAreReadBackAsTheClickEvent() {
        // The same call stores the sent time 09:05:42 and sets the event name extra.
        val intent = Intent().putNotificationClickExtras("meal_reminder", LocalTime.of(9, 5, 42))
        assertEquals("click_notification", intent.getStringExtra("mivemex_analytics_event_name"))

        val event = ClickedNotification(intent)
        assertEquals("meal_reminder", event.type)
        // Seconds are dropped on the way back: 09:05:42 is read as 09:05, and the sent_time
        // property renders it as "09:05".
        assertEquals(LocalTime.of(9, 5), event.sentTime)
        assertEquals("09:05", event.properties.first { it.name == "sent_time" }.value)

        // With a null sent time, the action event has no sentTime and carries its own name,
        // distinct from the plain click event.
        val action = ClickedNotificationAction(Intent().putNotificationTypeExtras("open_conversation", null))
        assertNull(action.sentTime)
        assertEquals("click_notification_action", action.name)
    }

    @Test
    fun intentsWithoutTheRequiredExtrasAreRejected() {
        // An empty intent lacks the type extra that the click event requires.
        assertThrows { ClickedNotification(Intent()) }
        // A unit of measurement alone is not enough, because the time value extra is also
        // required.
        assertThrows { ClickedAppointmentReminderNotificationAction(Intent().putExtra("notification_unit_of_measurement", "hours")) }

        // Here the intent is the last argument, unlike the extension helpers above. The event
        // reads back the value 2 and fixes its type property to appointment_reminder.
        val reminder = ClickedAppointmentReminderNotificationAction(putAppointmentReminderExtras(2, "hours", Intent()))
        assertEquals(2, reminder.timeValue)
        assertEquals("appointment_reminder", reminder.properties.first { it.name == "type" }.value)
    }

    @Test
    fun eventPropertiesWithoutValueComeBackFromAParcelAsThemselves() {
        // Event properties travel in intents, e.g. on the dashboard's notification intent (EXTRA_EVENT).
        val sent = EventPropertiesWithoutValue("water_intake", null, "notification")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sent, 0)
        // Rewind to the start; otherwise the read would begin after the written data.
        parcel.setDataPosition(0)
        // The class loader lets the parcel resolve the concrete parcelable class that was written.
        val received = parcel.readParcelable<EventProperties<*>>(EventProperties::class.java.classLoader)
        // The parcel can be recycled here because received has already been fully read from it.
        parcel.recycle()
        // This compares by equality, not identity, because the parcel yields a new instance built
        // from the written fields.
        assertEquals(sent, received)
    }

    /**
     * Only IllegalArgumentException counts as a pass. Any other exception propagates and fails the
     * test, and a block that finishes normally fails with an AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("no IllegalArgumentException")
    }
}
