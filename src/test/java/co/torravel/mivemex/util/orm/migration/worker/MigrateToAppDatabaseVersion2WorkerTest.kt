/*
 * Checks MigrateToAppDatabaseVersion2Worker on its own, run directly through AppStart.runWorker
 * without opening the database or running version 1 first. One test seeds an activity and a goal
 * in the old store and checks their Room copies, including localized names. The other runs the
 * worker, adds an old activity, runs it again, and checks that the new row is not copied because
 * the first run already recorded version two.
 */
package co.torravel.mivemex.util.orm.migration.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.entity.PhysicalActivityGoal
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MigrateToAppDatabaseVersion2WorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
    private val now = Date(1_700_000_000_000)

    /**
     * Builds an old-store activity with fixed names in each language; only the code and the German
     * name vary, and the German name may be null.
     */
    private fun oldActivity(id: Long, code: String, german: String?) = PhysicalActivityEntity(id, now, now).apply {
        this.code = code; name = "Running"; nameInEn = "Running"; nameInPt = "Correr"; nameInBr = "Correr"
        nameInEs = "Correr"; nameInFr = "Courir"; nameInIt = "Correre"; nameInDe = german; met = 7.5f
        isDistanceActivity = true; isSearchable = true
    }

    /**
     * Counts a table's rows with a raw query; use closes the cursor.
     */
    private fun rows(table: String) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
        it.moveToFirst(); it.getInt(0)
    }

    @Test
    fun theOldStoresActivitiesAndGoalsReachTheRoomDatabase() = runBlocking {
        app.session.physicalActivityDao.insert(oldActivity(5L, "RUN", "Laufen"))
        app.session.physicalActivityGoalDao.insert(PhysicalActivityGoal(9L, now, now).apply {
            startDate = LocalDate.of(2024, 3, 1)
        })

        val result = AppStart.runWorker(app, MigrateToAppDatabaseVersion2Worker::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        // getByIds returns a list of nullable entries, so single()!! requires exactly one row and
        // that it is non-null.
        assertEquals("RUN", db.physicalActivityDao().getByIds(longArrayOf(5L)).single()!!.code)
        // Six languages and German, since the old row has a German name.
        assertEquals(7, rows("localized_physical_activities"))
        assertEquals("Laufen", db.localizedPhysicalActivityDao().getValue("RUN", "de"))
        // The old row's nameInBr value comes back under the pt-BR code.
        assertEquals("Correr", db.localizedPhysicalActivityDao().getValue("RUN", "pt-BR"))
        assertEquals(1, rows("physical_activity_goals"))
    }

    @Test
    fun onceStoredAsVersionTwoALaterRunCopiesNothing() = runBlocking {
        // This first run finds an empty old store, yet it still succeeds and stores version two.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, MigrateToAppDatabaseVersion2Worker::class.java))
        app.session.physicalActivityDao.insert(oldActivity(6L, "SWIM", null))

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, MigrateToAppDatabaseVersion2Worker::class.java))

        // An empty result for id 6 shows that the second run copied nothing.
        assertTrue(db.physicalActivityDao().getByIds(longArrayOf(6L)).isEmpty())
    }
}
