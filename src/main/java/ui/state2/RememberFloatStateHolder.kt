package ui.state2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A FloatStateHolder kept across recompositions, starting at zero. */
@Composable
fun rememberFloatStateHolder(): FloatStateHolder = remember { FloatStateHolder(0f) }
