package app.ui.keyboard

/** Whether the soft keyboard shows. */
enum class KeyboardState {
    Opened,
    Closed,
}
