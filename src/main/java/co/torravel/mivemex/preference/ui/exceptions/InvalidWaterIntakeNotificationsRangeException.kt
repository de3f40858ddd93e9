/*
 * Carries the start and end times of an invalid notifications range.
 */
package co.torravel.mivemex.preference.ui.exceptions

import java.time.LocalTime

class InvalidWaterIntakeNotificationsRangeException(val start: LocalTime, val end: LocalTime) : RuntimeException()
