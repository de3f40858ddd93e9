/*
 * Models a field's validation result as Valid or Error, each with an optional message and a color
 * taken from the app theme.
 */
package textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

sealed class ValidationState(
  open val validationMessage: String?
) {
  data class Valid(
    override val validationMessage: String? = null
  ) : ValidationState(validationMessage) {

    override val color: Color
      @Composable
      get() {
        return AppTheme.colors.validColor
      }
  }

  data class Error(
    override val validationMessage: String? = null
  ) : ValidationState(validationMessage) {
    override val color: Color
      @Composable
      get() {
        return AppTheme.colors.errorColor
      }
  }

  /**
   * Its getter is composable, so color can only be read during composition.
   */
  @get:Composable
  abstract val color: Color
}
