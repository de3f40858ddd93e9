package app.challenge

/**
 * What a ticket challenge goal's button offers, and which ticket modal it opens; id is the value
 * the modal receives as its "modal_type_id" argument.
 */
enum class TicketButtonAction(val id: Int) {
    AVAILABLE_FOOD_DIARY(0),
    NON_ACCESSIBLE_FOOD_DIARY(1),
    COMPLETED_FOOD_DIARY(2),
    AVAILABLE_WATER_INTAKE(3),
    COMPLETED_WATER_INTAKE(4),
    AVAILABLE_DAILY_STAR(5),
    COMPLETED_DAILY_STAR(6),
    AVAILABLE_APPOINTMENT(7),
    COMPLETED_APPOINTMENT(8),
    AVAILABLE_CHECKINS(9),
    AVAILABLE_INVITE_FRIEND(10);

    companion object {
        val all: List<TicketButtonAction> = entries
    }
}
