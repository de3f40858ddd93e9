package app.util.time

/**
 * Why a professional's days are asked for: the first days shown or a refresh, or a move to the next or the
 * previous day, which decides on which side of the asked days the extra (buffer) days are fetched.
 */
enum class ScheduleSource { CURRENT, NEXT, PREVIOUS }
