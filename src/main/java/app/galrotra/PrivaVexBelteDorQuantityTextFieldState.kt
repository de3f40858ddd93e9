/*
 * Wraps a Compose TextFieldValue, which keeps the text, selection and composition, as the quantity
 * field's state.
 */
package app.galrotra

import androidx.compose.ui.text.input.TextFieldValue

data class PrivaVexBelteDorQuantityTextFieldState(val textFieldValue: TextFieldValue)
