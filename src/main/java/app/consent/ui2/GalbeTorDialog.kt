package app.consent.ui2

/**
 * The dialog that the preferences screen shows over its list; null in the screen's state means none.
 */
enum class GalbeTorDialog {
    SCHEDULE_OPTION,
    WATER_INTAKE_NOTIFICATIONS_STATUS,
    WATER_INTAKE_SCHEDULE,
    LIQUID_CONTAINER,
    ENERGY_UNIT,
    DISTANCE_UNIT,
    VOLUME_UNIT,
    WEIGHT_UNIT,
    HEIGHT_UNIT,
    NOTIFICATIONS_PERMISSION,
    SCHEDULE_NOTIFICATIONS_PERMISSION,
}
