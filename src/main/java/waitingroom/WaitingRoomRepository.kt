package waitingroom

/**
 * The waiting room of a first appointment request: how long the request waits before the
 * professional is notified (the dashboard's "not sent yet" card counts it down).
 */
class WaitingRoomRepository {
    companion object {
        /** The code gives no duration; this one is a placeholder (README). */
        const val WAITING_ROOM_DURATION_MINUTES = 15
    }
}
