/*
 * Wraps the scheduling use case that ReloadApplicationNotificationsCoroutine awaits for
 * professional sign-ins.
 */
package notifications

import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase

internal class AppNotificationsHolder(
    val notificationsStore: ScheduleProfessionalAppointmentNotificationsUseCase
)
