/*
 * Posts two like notifications through NotificationHelper on the same channel and group, then
 * reads everything Robolectric's NotificationManager shadow holds. It checks that each like stays
 * as its own entry and that one group summary shows the latest like's text.
 */
package app.notify

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun eachLikeIsShownUnderOneSummaryThatTheNextLikeReplaces() {
        // One immutable content intent with an empty Intent and request code 0 is reused for both
        // likes.
        val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val manager = NotificationManagerCompat.from(context)
        NotificationHelper.showLikeNotification(context, manager, "likes", "Ana liked your walk", null, intent, "LIKE", 7)
        NotificationHelper.showLikeNotification(context, manager, "likes", "Rui liked your meal", null, intent, "LIKE", 8)

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Three entries are the two likes plus one summary. The second call reposts the summary in
        // place, because a second summary would make the count four.
        assertEquals(3, shown.size)
        assertEquals(setOf("likes_group_key"), shown.map { it.group }.toSet())
        // FLAG_GROUP_SUMMARY is a bit in flags, so masking and comparing with zero picks the
        // summaries out. The single() below also fails if there are none or two of them.
        val summaries = shown.filter { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals("Rui liked your meal", summaries.single().extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("New like", summaries.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
