package app.actionmenu

/**
 * Where an ActionItem may go; ActionMenu reads the ordinal: NEVER_OVERFLOW items are always shown,
 * IF_NECESSARY items take the free slots, ALWAYS_OVERFLOW items go behind the "more" button.
 */
enum class OverflowMode {
    NEVER_OVERFLOW,
    IF_NECESSARY,
    ALWAYS_OVERFLOW
}
