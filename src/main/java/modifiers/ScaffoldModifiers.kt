package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * The launcher's Scaffold fills the window, which the activity draws behind the system bars.
 */
fun Modifier.scaffoldModifier(): Modifier = fillMaxSize()

/**
 * Content and snackbars keep clear of the system bars, since the Scaffold gets no content insets.
 */
fun Modifier.contentModifier(): Modifier = systemBarsPadding()
