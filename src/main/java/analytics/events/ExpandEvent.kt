package analytics.events

/** An expandable card opened or closed ("see more" / "see less"), as the profile's calendar actions carry it. */
class ExpandEvent {
    enum class Action { SEE_MORE, SEE_LESS }
}
