package app.professional.model

/** Where the professional search navigates to. */
sealed class SydaFenEvent {
    /** The profile of the professional whose card was clicked, at its position in the results. */
    data class SyvaZa(val id: Long, val position: Int) : SydaFenEvent()
}
