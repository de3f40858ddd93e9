/*
 * Tests CancelAlarmUseCase with Robolectric's shadow AlarmManager. Alarms are scheduled under two
 * preference tags and one tag is cancelled. The test then checks how many alarms remain and what
 * each tag's stored request-code list holds.
 */
package alarm

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import app.systemevents.SystemEventReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class CancelAlarmUseCaseTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    private val store = PreferencesStore(context.getSharedPreferences("alarms", Context.MODE_PRIVATE))

    /**
     * Each request code gets its own broadcast PendingIntent to SystemEventReceiver and an exact
     * alarm that many minutes ahead, so code 11 fires 11 minutes out. Distinct request codes keep
     * the PendingIntents apart, so FLAG_UPDATE_CURRENT does not fold them into one. The codes are
     * then stored under the tag as a list of strings.
     */
    private fun schedule(tag: String, vararg requestCodes: Int) {
        requestCodes.forEach { code ->
            val intent = PendingIntents.getBroadcastFlagged(context, code, Intent(context, SystemEventReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            AlarmScheduler.setExactAlarm(alarmManager, System.currentTimeMillis() + 60_000L * code, intent)
        }
        val editor = store.edit()
        editor.putStringList(tag, ArrayList(requestCodes.map { it.toString() }))
        editor.apply()
    }

    @Test
    fun theRemindersStoredUnderATagAreCancelledAndForgotten() = runBlocking {
        // The shadow is allowed to schedule exact alarms before anything is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        schedule("appointments_alarm_request_codes", 11, 12)
        schedule("meals_alarm_request_codes", 21)
        // Three alarms: two under the appointments tag and one under the meals tag.
        assertEquals(3, shadowOf(alarmManager).scheduledAlarms.size)

        CancelAlarmUseCase(store, context, alarmManager, ServiceProviderImpl())("appointments_alarm_request_codes", SystemEventReceiver::class.java)

        // Only the meals alarm remains, the appointments list is emptied, and the meals list is
        // left untouched.
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)
        assertTrue(store.getStringList("appointments_alarm_request_codes").isEmpty())
        assertEquals(listOf("21"), store.getStringList("meals_alarm_request_codes"))
    }
}
