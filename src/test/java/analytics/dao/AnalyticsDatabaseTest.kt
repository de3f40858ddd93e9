/*
 * Tests the Room DAOs of AnalyticsDatabase on an in-memory database built fresh for each test and
 * closed after it. The first test stores a user with user and user-event properties and one event
 * with a property. It reads them back through getCurrent, getByUserId and getAllItems, then
 * deletes the event by id. The second test shows that events without a userId are counted, listed
 * by getAll and deleted apart from a user's events.
 */
package analytics.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics2.EventEntity
import app.analytics2.EventPropertyEntity
import app.analytics2.UserEntity
import app.analytics2.UserEventPropertyEntity
import app.analytics2.UserPropertyEntity
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsDatabaseTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own database.
     * allowMainThreadQueries lets the test thread call the DAOs directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AnalyticsDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun storesAUsersEventsWithTheirPropertiesAndDeletesThemOnceSent() = runBlocking {
        // An empty database has no user, so getLastId returns null.
        assertNull(db.userDao.getLastId())
        val userId = db.userDao.save(UserEntity(uuid = "u-1", type = "partner", companyId = 7))
        db.userPropertyDao.upsertEntries(UserPropertyEntity(name = "mivemex_os", value = JsonPrimitive("Android"), userId = userId))
        db.userEventPropertyDao.upsertAll(UserEventPropertyEntity(name = "voucher", value = JsonPrimitive("V1"), userId = userId))
        // insert returns the new row id, which the event property below points at.
        val eventId = db.eventDao.insert(EventEntity(name = "visit_screen", eventDateTime = "2024-05-01T10:00:00Z", userId = userId))
        db.eventPropertyDao.writeBatch(EventPropertyEntity(name = "source", value = JsonPrimitive(3), eventId = eventId))

        val current = db.userDao.getCurrent()!!
        assertEquals("u-1", current.user.uuid)
        assertEquals(7, current.user.companyId)
        assertEquals(JsonPrimitive("Android"), current.userProperties.single().value)
        assertEquals(JsonPrimitive("V1"), current.userEventProperties.single().value)
        assertEquals(userId, db.userDao.getLastId())

        val events = db.eventDao.getByUserId(userId)
        assertEquals("visit_screen", events.single().event.name)
        assertEquals(JsonPrimitive(3), events.single().eventProperties.single().value)
        // A user with one event is listed once by getAllItems.
        assertEquals(listOf(userId), db.userDao.getAllItems().map { it.user.id })

        db.eventDao.deleteByIds(eventId)
        assertTrue(db.eventDao.getByUserId(userId).isEmpty())
    }

    @Test
    fun eventsWithoutAUserAreCountedAndClearedApart() = runBlocking {
        val userId = db.userDao.save(UserEntity(uuid = "u-2", type = "patient"))
        db.eventDao.insert(EventEntity(name = "with_user", userId = userId))
        // Events built without a userId are the only ones that countWithoutUser and getAll see.
        db.eventDao.insert(EventEntity(name = "patient_1"))
        db.eventDao.insert(EventEntity(name = "patient_2"))

        assertEquals(2, db.eventDao.countWithoutUser())
        // getAll lists the two events in the order they were inserted, and not the user's event.
        assertEquals(listOf("patient_1", "patient_2"), db.eventDao.getAll().map { it.event.name })

        db.eventDao.deleteWithoutUser()
        assertEquals(0, db.eventDao.countWithoutUser())
        // Deleting the events without a user leaves the user's event in place.
        assertEquals(1, db.eventDao.getByUserId(userId).size)
    }
}
