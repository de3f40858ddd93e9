package app.ui.keyboard

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** The keyboard's state, read from the IME insets; it changes as the keyboard opens and closes. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun keyboardAsState(): State<KeyboardState> =
    rememberUpdatedState(if (WindowInsets.isImeVisible) KeyboardState.Opened else KeyboardState.Closed)
