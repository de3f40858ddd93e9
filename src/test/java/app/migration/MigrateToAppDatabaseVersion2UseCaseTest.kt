/*
 * Moves physical-activity data from the older DAO session into the Room tables of AppDatabase and
 * checks the result column by column. Each test seeds the old tables with four records: an
 * activity, a goal, a summary pointing at the goal, and a choice pointing at both the summary and
 * the activity. It then runs migrate(). The first test reads the joined goal, component and choice
 * rows back. The second makes the goal step fail and checks that the earlier activity write did
 * not remain, so all the use case's writes through the TransactionRunner stand or fall together.
 */
package app.migration

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.database2.DatabaseSchema
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import physicalactivity.entity.PhysicalActivity
import physicalactivity.entity.PhysicalActivityGoal
import physicalactivity.entity.PhysicalActivitySummary
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrateToAppDatabaseVersion2UseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.create(context, null)
    private val session = DatabaseSchema.openSession(context, null)

    @After
    fun close() = db.close()

    private fun useCase() = MigrateToAppDatabaseVersion2UseCase(
        ServiceProviderImpl(), TransactionRunner(db), db.physicalActivityDao(), db.localizedPhysicalActivityDao(), db.physicalActivityGoalDao(),
        db.physicalActivityComponentDao(), db.physicalActivityComponentChoiceDao(), session
    )

    /**
     * Fills every localized name. The migration turns these into per-language rows keyed by code,
     * and nameInBr is read back under "pt-BR".
     */
    private fun activity(id: Long) = PhysicalActivityEntity(id, date, date).apply {
        code = "walk"; name = "Walk"; met = 3.5f; isDistanceActivity = true; isSearchable = true
        nameInEn = "Walk"; nameInEs = "Caminar"; nameInPt = "Andar"; nameInBr = "Caminhar"
        nameInFr = "Marcher"; nameInIt = "Camminare"; nameInDe = "Gehen"
    }

    /**
     * A fixed timestamp used for every created and updated date.
     */
    private val date = Date(1_700_000_000_000)

    @Test
    fun movesStoredActivitiesAndGoalsIntoTheRoomTables() = runBlocking {
        session.physicalActivityDao.insert(activity(5L))
        session.physicalActivityGoalDao.insert(PhysicalActivityGoal(9L, date, date).apply {
            startDate = LocalDate.of(2024, 1, 1); endDate = LocalDate.of(2024, 1, 31)
        })
        // startMillis carries goal id 9 here, and it ends up in physical_activity_goal_id.
        session.physicalActivityComponentDao.insert(PhysicalActivitySummary(11L, date, date).apply { startMillis = 9 })
        session.physicalActivityComponentChoiceDao.insert(PhysicalActivity(13L, date, date).apply {
            // Field mapping shown by the assertion below: name becomes choice, met becomes
            // duration, category becomes times_a_week, code becomes category_code, and activityId
            // becomes physical_activity_id. updatedAt2 links the choice to component 11.
            name = "a"; met = 1800; category = 3; code = "cardio"; updatedAt2 = 11; activityId = 5
        })

        useCase().migrate()

        assertEquals("walk", db.physicalActivityDao().getByIds(longArrayOf(5)).single()?.code)
        assertEquals("Gehen", db.localizedPhysicalActivityDao().getValue("walk", "de"))
        assertEquals("Caminhar", db.localizedPhysicalActivityDao().getValue("walk", "pt-BR"))
        val rows = withContext(Dispatchers.IO) {
            db.openHelper.readableDatabase.query(
                "SELECT g.start_date, c.physical_activity_goal_id, ch.physical_activity_id, ch.choice, ch.duration, ch.times_a_week, ch.category_code " +
                    "FROM PHYSICAL_ACTIVITY_GOALS g JOIN PHYSICAL_ACTIVITY_COMPONENTS c ON c.physical_activity_goal_id = g.id " +
                    "JOIN PHYSICAL_ACTIVITY_COMPONENT_CHOICES ch ON ch.physical_activity_component_id = c.id"
            ).use { c -> generateSequence { if (c.moveToNext()) (0..6).map { c.getString(it) } else null }.toList() }
        }
        assertEquals(listOf(listOf("2024-01-01", "9", "5", "a", "1800", "3", "cardio")), rows)
    }

    @Test
    fun aFailingGoalStepLeavesTheActivitiesUnmoved() = runBlocking {
        session.physicalActivityDao.insert(activity(5L))
        // A stored choice without its duration fails the goal step after the activities were written.
        session.physicalActivityGoalDao.insert(PhysicalActivityGoal(9L, date, date))
        session.physicalActivityComponentDao.insert(PhysicalActivitySummary(11L, date, date).apply { startMillis = 9 })
        session.physicalActivityComponentChoiceDao.insert(PhysicalActivity(13L, date, date).apply {
            name = "a"; category = 3; code = "cardio"; updatedAt2 = 11; activityId = 5
        })

        // migrate is a suspend function, so it runs under its own runBlocking inside the
        // non-suspending lambda.
        assertThrows(NullPointerException::class.java) { runBlocking { useCase().migrate() } }
        // getByIds gives nullable entries. An empty list after filtering means activity 5, written
        // before the failure, did not remain.
        assertEquals(emptyList<Any>(), db.physicalActivityDao().getByIds(longArrayOf(5)).filterNotNull())
    }
}
