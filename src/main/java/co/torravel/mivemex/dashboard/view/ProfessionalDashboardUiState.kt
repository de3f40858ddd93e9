/*
 * Immutable dashboard state with an optional error and optional header details, both null by
 * default.
 */
package co.torravel.mivemex.dashboard.view

import android.graphics.Bitmap

data class ProfessionalDashboardUiState(
  val error: Throwable? = null,
  val headerUiState: HeaderUiState? = null
) {
  data class HeaderUiState(val email: String, val id: Long, val name: String, val avatar: Bitmap?)
}
