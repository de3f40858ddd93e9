package analytics.events

/**
 * The screen or notification an event came from; value is the text sent as the "source" property.
 */
enum class EventSource(val value: String) {
    DASHBOARD_PLUS_BUTTON("dashboard_plus_button"),
    PATIENT_HOME("patient_home"),
    MEASUREMENT("measurement"),
    MESSAGES("messages"),
    PATIENT_CONVERSATIONS("patient_conversations"),
    PATIENT_APPOINTMENT_REMINDER_NOTIFICATION("patient_appointment_reminder_notification"),
    PHYSICAL_ACTIVITY("physical_activity"),
    WATER_INTAKE("water_intake"),
}
