package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The launcher's Scaffold fills the window, which the activity draws behind the system bars.
 */
fun Modifier.scaffoldModifier(): Modifier = fillMaxSize()

/**
 * Content and snackbars keep clear of the system bars, since the Scaffold gets no content insets.
 */
fun Modifier.contentModifier(): Modifier = systemBarsPadding()

/**
 * The screen's test tags are also its views' resource ids, so tools that look views up by id find
 * them.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTagsAsResourceId(): Modifier = semantics { testTagsAsResourceId = true }
