package challenge

sealed class GoalType(open val id: Int) {
    data object Stars : GoalType(0)
    data object Steps : GoalType(1)
    data object ActiveMinutes : GoalType(2)
    data object PrivaVex : GoalType(3)
    data object WaterIntake : GoalType(4)
    data object CompleteAppointment : GoalType(5)
    data object Referral : GoalType(6)
    data object Checks : GoalType(7)
    /**
     * Carries any id the named objects do not cover; equality compares that id.
     */
    data class Unknown(override val id: Int) : GoalType(id)
}
