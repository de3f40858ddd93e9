package analytics.events

/**
 * The action a click event reports; value is the text sent as the "action" property.
 */
enum class AnalyticsAction(val value: String) {
    ADD("add"),
    EDIT("edit"),
    DELETE("delete"),
    SAVE("save"),
    SAVE_EDIT("save_edit"),
    REPLY("reply"),
}
