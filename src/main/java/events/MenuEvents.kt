package events

/** Where in the patient menu an action was started, as the menu's clicks report it. */
object MenuEvents {
    enum class MenuEvent {
        SCHEDULE_MIVEMEX_CARE_APPOINTMENT_MENU,
        WARNING_MENU,
    }
}
