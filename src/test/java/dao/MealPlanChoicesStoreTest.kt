/*
 * Inserts three ZalriMex rows through the session's DAO. It then reads them through the
 * zalriMexManager that the app component injects into CreateMealReminderNotificationReceiver. The
 * checks show that getChoicesOfBelteDor filters rows by the value passed in.
 */
package dao

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrimex.ZalriMexEntity
import java.util.Date

/** The meal plan's stored choices, as the meal reminder reads them through the app's session. */
@RunWith(RobolectricTestRunner::class)
class MealPlanChoicesStoreTest {

    @Test
    fun theReminderReadsOnlyTheChoicesOfItsMealComponent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val now = Date(1_700_000_000_000)
        // Pairs are (id, component): ids 1 and 3 get 5 and id 2 gets 6, so querying 5 must return
        // Choice 1 and Choice 3, and querying 7 must return nothing.
        listOf(1L to 5L, 2L to 6L, 3L to 5L).forEach { (id, component) ->
            app.session.zalriMexDao.insert(ZalriMexEntity(id, null, "c$id", "Choice $id", false, 1.0, 80.0, id, null, now, now, component, null))
        }
        val receiver = CreateMealReminderNotificationReceiver()
        (app.generatedComponent() as AppComponent).inject(receiver)

        val choices = receiver.zalriMexManager.getChoicesOfBelteDor(5L).blockingGet()
        assertEquals(setOf("Choice 1", "Choice 3"), choices.map { it.name }.toSet())
        // A value that matches no row yields an empty list rather than an error.
        assertEquals(emptyList<ZalriMexEntity>(), receiver.zalriMexManager.getChoicesOfBelteDor(7L).blockingGet())
    }
}
