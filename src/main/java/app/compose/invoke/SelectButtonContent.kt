/*
 * Returns a composable that draws a Next action button, which reports SignUpEvent.Next through the
 * given callback.
 */
package app.compose.invoke

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.signup.SignUpEvent
import app.suggest.ActionButton

/**
 * remember, keyed on onClick, keeps the same click lambda across recompositions until a different
 * callback is supplied.
 */
fun SelectButtonContent(
    onClick: (SignUpEvent) -> Unit,
): @Composable () -> Unit = {
    val onNext = remember(onClick) { { onClick(SignUpEvent.Next) } }
    ActionButton(
        title = stringResource(R.string.button_next),
        onClick = onNext,
    )
}
