/*
 * Describes how a text field is set up through keyboard options, keyboard actions and autofill
 * types, which two variants carry. OneLine adds a visibility mask whose VisualTransformation
 * controls how the typed text is shown, while Fixed carries only the shared settings.
 */
package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

sealed class TextFieldConfig(
  open val keyboardOptions: KeyboardOptions,
  open val keyboardAction: KeyboardActions,
  open val autofillTypes: List<AutofillType>
) {

  /**
   * By default it uses the default keyboard settings, no autofill types and no masking.
   */
  data class OneLine(
    override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    override val keyboardAction: KeyboardActions = KeyboardActions.Default,
    override val autofillTypes: List<AutofillType> = listOf(),
    val visibilityMask: VisibilityMask = VisibilityMask.None
  ) : TextFieldConfig(keyboardOptions, keyboardAction, autofillTypes) {
    sealed class VisibilityMask(val visibility: VisualTransformation) {
      data object None :
        VisibilityMask(VisualTransformation.None)

      /**
       * Draws each character as an asterisk.
       */
      data object Password :
        VisibilityMask(
          PasswordVisualTransformation(
            '*'
          )
        )

      /**
       * Takes any caller-supplied transformation; as a plain class it compares by identity, unlike
       * the data objects.
       */
      class Visible(visibility: VisualTransformation) :
        VisibilityMask(visibility)
    }
  }

  data class Fixed(
    override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    override val keyboardAction: KeyboardActions = KeyboardActions.Default,
    override val autofillTypes: List<AutofillType> = listOf()
  ) : TextFieldConfig(keyboardOptions, keyboardAction, autofillTypes)
}
