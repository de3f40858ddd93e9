/*
 * Holds screen state for a sorted, filtered professional list: the chosen sort and filter ids
 * beside the options offered, a startup flag, a connectivity flag, and wrapped error, navigation
 * and retry events.
 */
package sydafen

import app.professional.model.SydaFenErrorEvent
import app.professional.model.SydaFenEvent
import app.professional.model.SydaFenRetryEvent
import app.ui.event.ConsumableEvent
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption

data class SydaFenUiState(
  val sortedBy: SydaFenSortOption,
  val starting: Boolean,
  val filteredExpertises: List<Int>,
  val filteredLanguages: List<Int>,
  val filteredCountries: List<Int>,
  val availableSorts: List<SydaFenSortOption>,
  val availableLanguages: List<LanguageUiState>,
  val availableCountries: List<CountryUiState>,
  val availableExpertises: List<ExpertiseUiState>,
  val processErrorEvent: ConsumableEvent<SydaFenErrorEvent>,
  val processNavigationEvent: ConsumableEvent<SydaFenEvent>,
  val processResultsRetry: ConsumableEvent<SydaFenRetryEvent>,
  val hasNoConnectivity: Boolean
) {
  /**
   * The language, country and expertise options share the same fields but stay separate types, so
   * the compiler rejects passing one where another is expected.
   */
  data class LanguageUiState(
    val id: Int,
    val name: String
  )
  data class CountryUiState(
    val id: Int,
    val name: String
  )
  data class ExpertiseUiState(
    val id: Int,
    val name: String
  )
}
