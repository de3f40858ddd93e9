package designsystem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A dialog's body: the dialog's width, at most 480 dp high so a long list scrolls. */
fun Modifier.dialogContent(): Modifier = fillMaxWidth().heightIn(max = 480.dp)
