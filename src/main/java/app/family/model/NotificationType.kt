package app.family.model

/**
 * The family reminders: one after the patient joins the programme, one after their next
 * appointment. [code] travels in the reminder worker's input data.
 */
enum class NotificationType(val code: Int) {
    AFTER_JOIN_PROGRAM(1),
    AFTER_NEXT_APPOINTMENT(2),
}
