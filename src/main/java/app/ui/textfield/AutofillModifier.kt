/*
 * Hooks a composable into the Compose autofill framework. Each composition builds an AutofillNode
 * whose callback wraps the filled string in a TextFieldValue, and registers the node in
 * LocalAutofillTree under its id. Layout keeps the node's window bounds current. Focus gain
 * requests autofill for the node and focus loss cancels it, and neither happens when no Autofill
 * is provided.
 */
package app.ui.textfield

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.TextFieldValue

fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (TextFieldValue) -> Unit,
): Modifier =
    composed {
        val autofill = LocalAutofill.current
        // Keyed on onFill, so the wrapper lambda is reused across recompositions until the
        // callback changes.
        val onFillText = remember(onFill) { { text: String -> onFill(TextFieldValue(text)) } }
        val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFillText)
        LocalAutofillTree.current.children[autofillNode.id] = autofillNode
        this
            .onGloballyPositioned {
                autofillNode.boundingBox = it.boundsInWindow()
            }
            .onFocusChanged { focusState ->
                autofill?.run {
                    if (focusState.isFocused) {
                        requestAutofillForNode(autofillNode)
                    } else {
                        cancelAutofillForNode(autofillNode)
                    }
                }
            }
    }
