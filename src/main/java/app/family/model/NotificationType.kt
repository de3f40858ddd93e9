package app.family.model

import co.torravel.mivemex.R

/**
 * The family reminders: one after the patient joins the programme, one after their next
 * appointment. [code] travels in the reminder worker's input data; [titleRes] and [messageRes]
 * are the reminder's texts.
 */
enum class NotificationType(val code: Int, val titleRes: Int, val messageRes: Int) {
    AFTER_JOIN_PROGRAM(
        1,
        R.string.mivemex_care_family_notification_after_login_title,
        R.string.mivemex_care_family_notification_after_login_text,
    ),
    AFTER_NEXT_APPOINTMENT(
        2,
        R.string.mivemex_care_family_notification_after_appointment_title,
        R.string.mivemex_care_family_notification_after_appointment_text,
    ),
}
