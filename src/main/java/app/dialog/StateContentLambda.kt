package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Composable lambda that always renders the content currently held by the state.
fun stateContentLambda(content: State<@Composable () -> Unit>): @Composable () -> Unit = {
    content.value()
}
