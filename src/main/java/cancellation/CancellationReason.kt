package cancellation

/**
 * Why a patient cancels an appointment: one of the fixed reasons, or free text. The source tells
 * the server which screen the cancellation came from.
 */
sealed class CancellationReason(val type: CancelReasonType, val description: String) {

    class ResourceReason(type: CancelReasonType, source: String) : CancellationReason(type, source)

    class OtherReason(source: String, val note: String) : CancellationReason(CancelReasonType.OTHER, source)

    enum class CancelReasonType(val code: String) {
        REACHED_GOALS("reached_goals"),
        EXPENSIVE("expensive"),
        BAD_EXPERIENCE("bad_experience"),
        SECOND_OPINION("second_opinion"),
        NO_AVAILABILITY("no_availability"),
        NO_RESULTS("no_results"),
        EMBARRASSMENT("embarrassment"),
        UNEXPECTED_UNAVAILABILITY("unexpected_unavailability"),
        OTHER("other")
    }
}
