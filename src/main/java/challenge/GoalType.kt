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
    data class UnknownGoalType(override val id: Int) : GoalType(id)

    /** The code the server and the database store for this type. */
    val typeCode: Int get() = id

    companion object {
        /** The known types, the ones a stored or received code is matched against. */
        fun getAll(): List<GoalType> =
            listOf(Stars, Steps, ActiveMinutes, PrivaVex, WaterIntake, CompleteAppointment, Referral, Checks)
    }
}
