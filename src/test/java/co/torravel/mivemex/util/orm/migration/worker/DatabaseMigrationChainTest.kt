/*
 * Seeds the old store through app.session's DAOs with one row per table, linked by id, then opens
 * the Room database from the app component, which queues the two migration workers as one unique
 * chain. Nothing runs queued work under Robolectric, so the test reads the chain's WorkInfos and
 * runs each worker itself through AppStart.runWorker, version 1 first. It then checks the Room
 * tables, the preference that records the migrated version, and that the copied plan rows have
 * left the old store.
 */
package co.torravel.mivemex.util.orm.migration.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.model.TimestampedRecord
import app.di.AppComponent
import app.meal.Meal
import app.meal2.BelteDor
import app.mealplan.entity.MealPlanDetails
import app.mealplan2.MealPlanVersionEntity
import app.schedule.model.ScheduledWeekdayEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.BelteDorType
import co.torravel.mivemex.enums.MealPlanType
import co.torravel.mivemex.enums.Weekday
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.entity.PhysicalActivityGoal
import zalrimex.ZalriMexEntity
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Date

/** The app's database, once opened, queues the move of the old store's rows into itself (ContextActionHandler → DatabaseMigrationRunner → both workers). */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationChainTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The cast to AppComponent gives access to the database provider and the preference store used
     * in the checks.
     */
    private val component = app.generatedComponent() as AppComponent
    /**
     * A fixed time used for every row's created and updated stamps, so that no seeded value
     * depends on the clock.
     */
    private val now = Date(1_700_000_000_000)

    @Test
    fun openingTheDatabaseMovesTheOldStoresRowsIntoIt() = runBlocking {
        val session = app.session
        // The rows are linked by id: plan 1, version 2 (mealPlanId 1), meal 4 (version 2),
        // BelteDor 5 (meal 4), and ZalriMexEntity 6, which refers to BelteDor 5 and this food 40.
        session.foodDao.insert(TimestampedRecord(40L, now, now).apply { title = "Oats" })
        session.mealPlanDao.insert(MealPlanDetails(1L, now, now).apply {
            // This date is expected back as the Room plan's beginDate.
            mealPlanType = MealPlanType.PRESCRIBED; followMealPlan = true; date = LocalDate.of(2024, 3, 4)
        })
        session.mealPlanVersionDao.insert(MealPlanVersionEntity(2L, now, now).apply { mealPlanId = 1L })
        // MONDAY here is expected to come back as DayOfWeek.MONDAY in the draft plan's single
        // version.
        session.mealPlanVersionWeekdayDao.insert(ScheduledWeekdayEntity(3L, now, now).apply { weekday = Weekday.MONDAY; sortOrder = 2L })
        session.mealDao.insert(Meal(4L, now, now).apply { mealPlanVersionId = 2L; lowerTime = now; upperTime = now })
        session.belteDorDao.insert(BelteDor(5L, now, now).apply { mealId = 4L; belteDorType = BelteDorType.STARTER; position = 0 })
        session.zalriMexDao.insert(ZalriMexEntity(6L, null, "Porridge", "Bowl", false, 1.0, 80.0, 40L, null, now, now, 5L, null))
        session.physicalActivityDao.insert(PhysicalActivityEntity(7L, now, now).apply {
            code = "RUN"; name = "Running"; nameInEn = "Running"; nameInPt = "Correr"; nameInBr = "Correr"
            nameInEs = "Correr"; nameInFr = "Courir"; nameInIt = "Correre"; nameInDe = "Laufen"; met = 7.5f
            isDistanceActivity = true; isSearchable = true
        })
        session.physicalActivityGoalDao.insert(PhysicalActivityGoal(9L, now, now).apply { startDate = LocalDate.of(2024, 3, 1) })

        val db = component.appDatabaseProvider.get()
        // Asking for the writable database forces the open, and the chain checked below must
        // already be queued by then.
        db.openHelper.writableDatabase

        // The open queued the chain: version 1, then version 2. WorkManager runs nothing under Robolectric: the test runs
        // the queued workers in their order, each built by the app's worker factory.
        val chain = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DatabaseMigrationWorker").get()
        // Sorting on state != ENQUEUED puts the runnable first, since false sorts before true. The
        // dependent worker waits in another state, and the stable sort keeps it after the first.
        // single() requires each work to carry exactly one tag, its worker class name.
        assertEquals(listOf(MigrateToAppDatabaseVersion1Worker::class.java.name, MigrateToAppDatabaseVersion2Worker::class.java.name),
            chain.sortedBy { it.state != WorkInfo.State.ENQUEUED }.map { it.tags.single() })
        for (info in chain.sortedBy { it.state != WorkInfo.State.ENQUEUED }) {
            // Each worker class is loaded from its tag, and each run must report success before
            // the next one starts.
            assertEquals(ListenableWorker.Result.success(),
                AppStart.runWorker(app, Class.forName(info.tags.single()).asSubclass(ListenableWorker::class.java)))
        }

        // Counts a table's rows with a raw query; use closes the cursor.
        fun rows(table: String) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        // Version 1: the draft plan and the foods.
        val plan = db.mealPlanDao().getDraft()!!
        assertEquals(LocalDate.of(2024, 3, 4), plan.mealPlan.beginDate)
        assertEquals(listOf(DayOfWeek.MONDAY), plan.mealPlanVersions.single().weekdays)
        assertEquals(2L, db.mealDao().getById(4L)!!.mealPlanVersionId)
        // One row in each table, as one linked row of each kind was seeded.
        assertEquals(listOf(1, 1, 1), listOf("meal_components", "meal_component_choices", "foods").map(::rows))
        // Version 2: the activities (six languages and German, since the old row has a German name) and the goals.
        assertEquals("RUN", db.physicalActivityDao().getByIds(longArrayOf(7L)).single()!!.code)
        // The count is seven only because nameInDe was set on the old row.
        assertEquals(7, rows("localized_physical_activities"))
        assertEquals("Laufen", db.localizedPhysicalActivityDao().getValue("RUN", "de"))
        assertEquals(1, rows("physical_activity_goals"))
        // 2 is the version reached after both workers; the default 0 would mean the key was never
        // written.
        assertEquals(2, component.createPreferenceStore().getInt("key_green_dao_to_new_app_data_base_migration_version", 0))
        // The copied plan's rows leave the old store.
        session.clear()
        assertNull(session.mealDao.load(4L))
        assertNull(session.mealPlanDao.load(1L))
    }
}
