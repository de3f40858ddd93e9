/*
 * Checks how the Application wires its two stores: the greenDAO session that app.session returns,
 * and the Room database the component provides. Each greenDAO test writes entities, calls
 * session.clear() to drop the session's identity cache and loads them back. That way the values
 * come from the rows rather than from the objects just inserted. The cases are a plain entity, a
 * meal whose components are read through its session, a detached meal, every column of a food
 * diary meal, a missing type and a stored day.
 */
package app.database2

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.meal.Meal
import app.meal2.BelteDor
import app.mealplan.entity.MealPlanDetails
import app.misavex.MisaVexItem
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.BelteDorType
import diary.ActivityEntry
import diary.HealthEntry
import org.greenrobot.greendao.DaoException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseWiringTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One fixed Date is used for every created and updated stamp, so loaded stamps can be compared
     * for equality.
     */
    private val now = Date(1_700_000_000_000)

    @Test
    fun theAppSessionStoresAnEntityAndLoadsItBackThroughItsDao() {
        val session = app.session
        // app.session returns the same object on each call, so writes and reads in a test meet in
        // one session.
        assertSame(session, app.session)
        // The session routes the entity to its DAO by class.
        session.insert(MisaVexItem(7L, now, now).apply { food = "Peanuts" })
        // Clearing makes the next load build a new object from the stored row.
        session.clear()
        val loaded = session.load(MisaVexItem::class.java, 7L)
        assertEquals("Peanuts", loaded.food)
        assertEquals(now, loaded.updatedAt)
    }

    @Test
    fun theAppGraphHandsOutOneRoomDatabase() {
        val component = app.generatedComponent() as AppComponent
        val db = component.appDatabaseProvider.get()
        // Two gets return the same instance, so the provider hands out a single database.
        assertSame(db, component.appDatabaseProvider.get())
        assertTrue(db.openHelper.writableDatabase.isOpen)
    }

    @Test
    fun aLoadedMealReachesItsComponentsInCourseOrder() {
        val session = app.session
        // The meal with id 1 that the components point to through mealId.
        session.mealDao.insert(Meal(1L, now, now).apply { lowerTime = now; upperTime = now })
        // The dessert goes in first with id 11, then the starter with id 12. The expected order
        // 12, 11 is neither id nor insertion order, and the starter comes first.
        listOf(BelteDorType.DESSERT to 11L, BelteDorType.STARTER to 12L).forEach { (type, id) ->
            session.belteDorDao.insert(BelteDor(id, now, now).apply { mealId = 1; belteDorType = type })
        }
        session.clear()
        val meal = session.mealDao.load(1L)
        // Loading attaches the session, through which the meal queries its components.
        assertEquals(listOf(12L, 11L), meal.getItems().map { it.recordId })
        assertEquals(BelteDorType.STARTER, meal.getItems().first().belteDorType)
    }

    @Test
    fun aDetachedMealCannotLoadItsComponents() {
        // A meal built with its constructor has no session attached, so getItems throws
        // DaoException.
        assertThrows(DaoException::class.java) { Meal(2L, now, now).getItems() }
    }

    @Test
    fun aFoodDiaryMealKeepsEveryColumn() {
        val dao = app.session.privaVexMealDao
        // Every column gets a non-default value, with booleans both true and false, so a dropped
        // or swapped column mapping shows up in the list comparison.
        val entry = HealthEntry(5L, now, now).apply {
            remoteId = 50; mealId = 3; hour = 8; minutes = 30; text = "Oats"; mealTypeId = 1
            attachmentUrl = "/cache/a.jpg"; attachmentId = 9; uuid = "uuid-1"; isSync = true; isImageSynced = true
            pendingDelete = false; likedAt = now; privaVexId = 4
        }
        dao.insert(entry)
        app.session.clear()
        val loaded = dao.load(5L)
        // The expected list mixes Long and Int literals to match each property's type, because
        // list equality compares the boxed values.
        assertEquals(
            listOf(50L, 3L, 8, 30, "Oats", 1, "/cache/a.jpg", 9L, "uuid-1", true, true, false, now, 4L),
            with(loaded) { listOf(remoteId, mealId, hour, minutes, text, mealTypeId, attachmentUrl, attachmentId, uuid, isSync, isImageSynced, pendingDelete, likedAt, privaVexId) },
        )
    }

    @Test
    fun aMealPlanThatCameWithoutATypeIsStoredWithoutOne() {
        val dao = app.session.mealPlanDao
        // Only the id and stamps are set, and mealPlanType stays null through the round trip
        // instead of taking a default.
        dao.insert(MealPlanDetails(3L, now, now))
        app.session.clear()
        assertNull(dao.load(3L).mealPlanType)
    }

    @Test
    fun aFoodDiaryKeepsItsDay() {
        val dao = app.session.privaVexDao
        // The loaded LocalDate must equal the day that was stored.
        dao.insert(ActivityEntry(7L, now, now).apply { date = LocalDate.of(2026, 12, 14); uuid = "diary-1" })
        app.session.clear()
        assertEquals(LocalDate.of(2026, 12, 14), dao.load(7L).date)
    }
}
