package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.support.asString
import co.torravel.mivemex.common.ui.text.UiText

/** The text in the composition's resources. */
@Composable
fun UiText.resolveUiTextComposable(): String = asString(LocalContext.current, this)
