package scheduling

/** A schedule request that can't be answered. */
sealed class SchedulingException(message: String) : Exception(message) {
    data object StartDateAfterEndDate : SchedulingException("The start date is after the end date")
}
