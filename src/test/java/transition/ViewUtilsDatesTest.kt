/*
 * Plain JVM checks of ViewUtils' date parsing, formatting and conversion, and of its navigation
 * argument builder, with no Robolectric runner.
 */
package transition

import androidx.navigation.NavType
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The date conversions the synced records go through, and the navigation argument builder. */
class ViewUtilsDatesTest {

	@Test
	fun serverTimestampsRoundTripAndNeedAnOffset() {
		val parsed = ViewUtils.parseOffsetDateTime("2024-03-05T10:15:30.123456+02:00")
		// 10:15:30.123456+02:00 is 08:15:30.123 UTC; Date keeps milliseconds, so the trailing 456
		// microseconds are dropped.
		assertEquals(1709626530123L, ViewUtils.toDate(parsed).time)
		// Formatting keeps all six fraction digits and the original offset.
		assertEquals("2024-03-05T10:15:30.123456+02:00", ViewUtils.formatOffsetDateTime(parsed))
		try {
			// Only DateTimeParseException is caught, so the AssertionError below escapes if
			// parsing succeeds.
			ViewUtils.parseOffsetDateTime("2024-03-05T10:15:30")
			throw AssertionError("a timestamp without offset was accepted")
		} catch (expected: DateTimeParseException) {
		}
	}

	@Test
	fun localDateTimeFollowsTheDeviceZone() {
		// The JVM default zone is restored in finally so later tests don't run in New York time.
		val saved = TimeZone.getDefault()
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
			// 03:00 UTC on Jan 1 is 22:00 on Dec 31 at New York's winter offset of -05:00.
			val local = ViewUtils.toLocalDateTime2(OffsetDateTime.parse("2024-01-01T03:00:00Z"))
			assertEquals(OffsetDateTime.parse("2023-12-31T22:00:00-05:00").toLocalDateTime(), local)
		} finally {
			TimeZone.setDefault(saved)
		}
	}

	@Test
	fun navArgumentTakesWhatItsBuilderSets() {
		// The builder arrives as Any? and is cast before its type and default are set.
		val argument = ViewUtils.buildNavRoute("professionalId") { builder: Any? ->
			(builder as androidx.navigation.NavArgumentBuilder).type = NavType.LongType
			builder.defaultValue = 7L
		}
		assertEquals("professionalId", argument.name)
		assertEquals(NavType.LongType, argument.argument.type)
		assertEquals(7L, argument.argument.defaultValue)
		// LongType with a non-null default leaves the argument non-nullable.
		assertFalse(argument.argument.isNullable)
	}
}
