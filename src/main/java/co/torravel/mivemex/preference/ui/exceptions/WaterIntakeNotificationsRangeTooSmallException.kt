package co.torravel.mivemex.preference.ui.exceptions

/**
 * Exception for when a user attempts to create a WaterIntakeNotificationRange with a duration lower than required
 */
class WaterIntakeNotificationsRangeTooSmallException : RuntimeException()
