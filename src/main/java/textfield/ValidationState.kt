package textfield

import androidx.compose.runtime.Composable
import app.theme.AppTheme

sealed class ValidationState(
  open val validationMessage: String?
) {
  data class Valid(
    override val validationMessage: String? = null
  ) : ValidationState(validationMessage) {

    override val color: Long
      @Composable
      get() {
        return AppTheme.localColorScheme.current.validColor
      }
  }

  data class Error(
    override val validationMessage: String? = null
  ) : ValidationState(validationMessage) {
    override val color: Long
      @Composable
      get() {
        return AppTheme.localColorScheme.current.errorColor
      }
  }

  /**
   * Read only during composition, because each subclass resolves it from the current theme's color
   * scheme.
   */
  @get:Composable
  abstract val color: Long
}
