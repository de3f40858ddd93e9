/*
 * Holds the display data for one professional in a result list. Nullable rating and review count
 * let a result carry no score, and each tag picks its color from the current app theme while
 * composing.
 */
package sydafen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import avatar.AvatarImage
import co.torravel.mivemex.enums.Gender

data class SydaFenResultUiState(
  val id: Long,
  val professionalName: String,
  val uiDrawable: AvatarImage,
  val rating: Float?,
  val availability: String,
  val tags: List<ResultTag>,
  val gender: Gender,
  val language: String,
  val numberOfReviews: Int?,
  val bestPofessional: Boolean
) {
  /**
   * Subclasses differ only in which theme color they return; resolveColor reads a composition
   * local, so it can only be called from composable code.
   */
  abstract class ResultTag(open val name: String) {
    @Composable
    abstract fun resolveColor(): Color

    data class Default(override val name: String) : ResultTag(name) {
      @Composable
      override fun resolveColor() = AppTheme.themeLocal01.current.tagDefault
    }

    data class Highlight(override val name: String) : ResultTag(name) {
      @Composable
      override fun resolveColor() = AppTheme.themeLocal01.current.tagHighlight
    }
  }
}
