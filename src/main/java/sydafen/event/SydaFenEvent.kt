/*
 * Lists the events a sydafen consumer handles. Filter selections carry lists of Int ids, the sort
 * choice carries its option, and a pagination failure carries its Throwable. A result click
 * carries the item's id, list position, name, nullable rating and best-professional flag.
 */
package sydafen.event

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption

internal sealed class SydaFenEvent {
    data object OnConsumedRetryEvent : SydaFenEvent()
    data class OnSelectLanguages(val languages: List<Int>) : SydaFenEvent()
    data class OnSelectExpertises(val expertises: List<Int>) : SydaFenEvent()
    data class OnSelectCountries(val countries: List<Int>) : SydaFenEvent()
    data class OnPaginationError(val throwable: Throwable) : SydaFenEvent()
    data class OnSelectSortOption(val option: SydaFenSortOption) :
        SydaFenEvent()

    data object OnClearFilters : SydaFenEvent()
    data class OnSearchResultItemClick(
        val id: Long,
        val position: Int,
        val name: String,
        val rating: Float?,
        val isBestProfessional: Boolean,
    ) : SydaFenEvent()
}
