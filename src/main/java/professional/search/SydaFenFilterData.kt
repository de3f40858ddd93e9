/*
 * Bundles the sort options, languages, fields of expertise and countries offered as filter choices
 * into one immutable value.
 */
package professional.search

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import country.LocalizedCountry
import app.seldarel.FieldOfExpertise
import app.seldarel.ProfessionalAvailableLanguage

data class SydaFenFilterData(
    val sortOptions: List<SydaFenSortOption>,
    val languages: List<ProfessionalAvailableLanguage>,
    val expertises: List<FieldOfExpertise>,
    val countries: List<LocalizedCountry>
)
