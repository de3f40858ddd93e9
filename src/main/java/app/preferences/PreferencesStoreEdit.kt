package app.preferences

/**
 * Runs [action] on one editor of this store and applies the changes in the background, the way
 * the callers' `preferences.edit { putX(...) }` blocks expect.
 */
inline fun PreferencesStore.edit(action: PreferencesStore.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}
