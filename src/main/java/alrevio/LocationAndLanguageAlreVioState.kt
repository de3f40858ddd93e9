/*
 * Holds two filter groups, location and language, each an icon resource with a list of entries.
 */
package alrevio

import co.torravel.mivemex.R

data class LocationAndLanguageAlreVioState(
    val locationIconRes: Int = R.drawable.ic_filter_location,
    val locationEntries: List<Entry>,
    val languageIconRes: Int = R.drawable.ic_filter_language,
    val languageEntries: List<Entry>
) {
    data class Entry(val translatedName: String, val code: String)
}
