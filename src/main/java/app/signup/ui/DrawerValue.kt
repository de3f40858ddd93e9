package app.signup.ui

/** Whether the soft keyboard (the "drawer" of the sign-up forms) is shown, as [rememberDrawerState] reads it. */
enum class DrawerValue {
    Opened,
    Closed
}
