package app.layout.reference

import java.util.Locale

/**
 * Formats labels for display in the device's locale (the draft meal plan's recipe sheet shows a
 * recipe's category through it).
 */
class ComposeNodeUtils {

    /** A null or blank label gives null; otherwise its first letter is capitalised for the locale. */
    fun formatLabel(label: String?): String? =
        label?.takeIf { it.isNotBlank() }?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
