/*
 * Checks DateTimeUtils' conversions between LocalDateTime, epoch millis, Date and offset text in a
 * fixed device zone. It also checks the today comparison, the epoch-day extension and the
 * runInTransaction extension on SQLiteDatabase. The default zone is set to Europe/Madrid before
 * each test and restored afterwards, so the expected instants do not depend on the machine's zone.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimeUtilsTest {

    private val saved = TimeZone.getDefault()

    @Before
    fun madrid() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))

    @After
    fun restore() = TimeZone.setDefault(saved)

    @Test
    fun localTimesAreInstantsInTheDeviceZoneAndRoundTrip() {
        // Madrid is UTC+1 in winter and UTC+2 in summer. The same 08:30 local is therefore 07:30Z
        // in the first value and 06:30Z in the second, which shows the offset comes from the
        // zone's rules rather than a fixed shift.
        val winter = LocalDateTime.of(2024, 3, 5, 8, 30)
        val summer = LocalDateTime.of(2024, 7, 1, 8, 30)
        val winterMillis = Instant.parse("2024-03-05T07:30:00Z").toEpochMilli()
        assertEquals(winterMillis, DateTimeUtils.toEpochMillis(winter))
        assertEquals(Instant.parse("2024-07-01T06:30:00Z").toEpochMilli(), DateTimeUtils.toEpochMilli(summer))
        // Raw greenDAO queries compare toTimestamp with a stored Date's getTime()
        assertEquals(DateTimeUtils.toDate(winter).time, DateTimeUtils.toTimestamp(winter))
        // fromEpochMillis reads millis in the device zone, so 07:30Z comes back as 08:30 local.
        assertEquals(winter, DateTimeUtils.fromEpochMillis(winterMillis))
        // The UTC millis pair round-trips a local time unchanged, whatever the millis in between
        // are.
        assertEquals(summer, DateTimeUtils.fromUtcMillis(DateTimeUtils.toUtcMillis(summer)))
        assertEquals(summer, DateTimeUtils.toLocalDateTime(DateTimeUtils.toDate(summer)))
        // The Long extension agrees with fromEpochMillis for the same millis.
        assertEquals(winter, winterMillis.toLocalDateTime())
    }

    @Test
    fun serverTextKeepsItsInstant() {
        // Text carrying Z or an explicit offset names an instant. 07:30Z and 02:30-05:00 are the
        // same instant, shown as 08:30 in Madrid.
        val local = LocalDateTime.of(2024, 3, 5, 8, 30)
        assertEquals(local, DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime("2024-03-05T07:30:00Z")))
        assertEquals(local, DateTimeUtils.toLocalDateTime2(DateTimeUtils.parseOffsetDateTime("2024-03-05T02:30:00-05:00")))
        // format writes the local time with the zone's offset at that moment, +01:00 in winter.
        assertEquals("2024-03-05T08:30:00+01:00", DateTimeUtils.format(local))
        assertEquals("2024-03-05T08:30:00+01:00",
            DateTimeUtils.formatOffsetDateTime(DateTimeUtils.toLocalZone(DateTimeUtils.parseOffsetDateTime("2024-03-05T07:30:00Z"))))
        // Text with no offset is rejected with DateTimeParseException instead of being read in the
        // device zone.
        assertTrue(runCatching { DateTimeUtils.parseOffsetDateTime("2024-03-05T08:30") }.exceptionOrNull() is DateTimeParseException)
    }

    @Test
    fun daysCompareWithToday() {
        // Today counts as today-or-past; tomorrow does not.
        assertTrue(DateTimeUtils.isTodayOrPast(LocalDate.now()))
        assertFalse(DateTimeUtils.isTodayOrPast(LocalDate.now().plusDays(1)))
        // toEpochDay and longToLocalDate round-trip a day.
        assertEquals(LocalDate.of(2024, 3, 5), LocalDate.of(2024, 3, 5).toEpochDay().longToLocalDate)
    }

    @Test
    fun aThrowingBlockRollsTheTransactionBack() {
        // A null path gives an in-memory database that lives only for this test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE log (id INTEGER PRIMARY KEY)")
        db.runInTransaction { db.execSQL("INSERT INTO log VALUES (1)") }
        // The second block throws after its insert and runCatching absorbs the error. The count of
        // 1 then shows that insert was undone while the first block's commit stayed.
        runCatching { db.runInTransaction { db.execSQL("INSERT INTO log VALUES (2)"); error("fail") } }
        db.rawQuery("SELECT COUNT(*) FROM log", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
