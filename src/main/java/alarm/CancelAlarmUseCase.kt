package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.android.PendingIntents
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

/**
 * Cancels the alarms scheduled with [AlarmManager] for a given tag.
 *
 * @param alarmStore storage that keeps, for each tag, the request codes of the [PendingIntent]s
 * scheduled with the [AlarmManager] service in the OS.
 * @param context used to link [PendingIntent]s with [Intent]s to dispatch them in order to call
 * [BroadcastReceiver.onReceive].
 * @param dispatchers provides the coroutine dispatcher the alarms are cancelled on.
 */
class CancelAlarmUseCase(
    private val alarmStore: PreferencesStore,
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val dispatchers: ServiceProvider
) {
    /**
     * Find and cancel all the alarms stored for a given tag. The [intentReceiver]
     * is the parameter that creates the link for the [Intent]s with the BroadcastReceiver that
     * contains the [BroadcastReceiver.onReceive] method that will be called by [AlarmManager].
     * Stored alarms whose [PendingIntent] no longer exists are skipped.
     * Afterwards the alarms of the tag are cleared in [alarmStore].
     *
     * @param tag tag of the alarms that must be cancelled.
     * @param intentReceiver that will be called by [AlarmManager].
     */
    suspend operator fun invoke(tag: String, intentReceiver: Class<*>) {
        withContext(dispatchers.primary) {
            val alarms = alarmStore.getStringList(tag)
            var i = 0
            while (i < alarms.size) {

                // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so only alarms
                // still scheduled are found. The match needs the same request code and an Intent
                // for the same receiver class. A stored code that is not an integer throws here
                // and leaves the store uncleared.
                val pendingIntent = PendingIntents.getBroadcastFlagged(
                    context,
                    alarms[i].toInt(),
                    Intent(context, intentReceiver),
                    PendingIntent.FLAG_NO_CREATE
                )
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent)


                }
                ++i
            }

            // The list is emptied only after every lookup succeeds. An empty list is written
            // rather than removing the tag.
            val editor = alarmStore.edit()
            editor.putStringList(tag, ArrayList<String>())
            editor.apply()
        }
    }
}
